/*
 * Models the empty XML element publicModifier as a typed node with no child content, matched by
 * name in SAX event streams and by tag index among elements that are already built. Objects come
 * from the no-argument and content constructors, from DOM or content-mapping parsing, from SAX
 * parsing through parse(SAXEventStream, ...) with star, plus and optional wrappers, or from
 * semiparsing an iterator of existing elements. The binary form is empty: encode writes nothing
 * and decode returns a new instance without reading. Lazily created static closures let the
 * generic TypedContent runtime reach the parse and decode routes.
 */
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
 * This class represents the element type <tt>publicModifier</tt>
 */
@Undocumented
public class Element_publicModifier
        extends Element_simpleModifier
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Checked by the iterator lookahead and by semiparse to recognise this element type. A second
     * type returning 27 would make semiparse cast a foreign element to this class and fail.
     */
    public static final int TAG_INDEX = 27;

    public static final String TAG_NAME = "publicModifier";

    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Holds only TAG_NAME, with no namespace. SAX lookahead and the tag matching in parse compare
     * against this value.
     */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Returns a new {@link Element_publicModifier} with no content.
     */
    public Element_publicModifier()
    {
        // The superclass receives the shared name, and the set hook runs afterwards.
        super(name);

        set();
    }

    /**
     * From DOM.
     *
     * @throws TdomContentException
     */
    @SuppressWarnings("unused")
    private Element_publicModifier(
            org.w3c.dom.Element element,
            Extension __netX,
            TypedNode.ParseListener<Element> __listener)
            throws TdomContentException
    {
        // Only the DOM element reaches the superclass; the extension and listener are ignored here
        // and set is not called.
        super(element);
    }

    /**
     * For {@link TypedContent#newInstance}
     *
     * @throws TdomContentException
     */
    Element_publicModifier(
            ContentMapping __mapping,
            Extension __netX,
            TypedNode.ParseListener<Element> __listener)
            throws TdomContentException
    {
        // Extracts the DOM element from the mapping and delegates to the DOM constructor, so both
        // routes end in the same place.
        this(extractElement(__mapping), __netX, __listener);
    }

    /** for operation from SAX stream */
    @SafeVarargs
    private Element_publicModifier(TypedAttribute.__PreAtts __preAtts,
        TypedSubstantial<Extension>... es)
        throws TdomContentException
    {
        // The marker parameter exists to pick this private overload; both public constructors
        // delegate here.
        super(name);
        // Children are passed to semiparseEmpty before the set hook runs.
        this.semiparseEmpty(es);
        this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_publicModifier(
            Attributes atts,
            TypedSubstantial<Extension>... es)
            throws TdomContentException
    {
        // Attribute initialisation follows the content constructor, so set runs before any
        // attributes are applied. With atts null the element stays as the content constructor left
        // it.
        this(TypedAttribute.__preAtts, es);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Content constructor for {@code publicModifier}.
     *
     * @param es
     *
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_publicModifier(
            TypedSubstantial<Extension>... es)
            throws TdomContentException
    {
        // The shared marker resolves the call to the private content constructor instead of
        // recursing into this one.
        this(TypedAttribute.__preAtts, es);
    }

    /**
     * Initialization hook called by the non-DOM constructors.
     */
    public void set()
    {
        //TODO: check invariants and compute derived informations
        //      (this method will be called when the element is newly created or decoded)
    }

    /**
     * Empty output matches decode, which consumes nothing. Changing one without the other would
     * misalign the stream for the elements decoded after this one.
     */
    @Override
    public final void encode(EncodingOutputStream __out, Extension __netX)
            throws IOException
    {
    }

    /**
     * Ignores the stream and extension and returns what the no-argument constructor builds.
     */
    static Element_publicModifier decode(DecodingInputStream __in, Extension __netX)
            throws IOException,
                TdomContentException
    {
        return new Element_publicModifier();

    }

    /**
     * Nothing is appended, since the element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;

    }

    static Element_publicModifier parse(
            org.w3c.dom.Element __element,
            Extension __extension,
            TypedNode.ParseListener<Element> __listener)
            throws TdomContentException
    {
        return new Element_publicModifier(__element, __extension, __listener);
    }

    static Element_publicModifier parse(
            ContentMapping __mapping,
            Extension __extension,
            TypedNode.ParseListener<Element> __listener)
            throws TdomContentException
    {
        return new Element_publicModifier(__mapping, __extension, __listener);
    }

    /**
     * Created on the first getParseClosure call and reused after that.
     */
    static private TypedContent.ParsingConstructor<? extends Element_publicModifier, Element, Extension, RuntimeException> parseClosure = null;

    /**
     * Decoding adapter, filled in on first use by getDecodeClosure.
     */
    static private TypedContent.DecodingConstructor<? extends Element_publicModifier, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_publicModifier, Element, Extension, RuntimeException> getParseClosure()
    {
        // Lazy creation without synchronization; after the first call the stored adapter is
        // returned.
        if (parseClosure == null) {
            // Adapter forwarding generic newInstance calls to the static parse overloads for
            // content mappings and SAX streams.
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_publicModifier, Element, Extension, RuntimeException>() {

                        @Override
                        public Element_publicModifier newInstance(
                                ContentMapping mapping,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException
                        {
                            return Element_publicModifier.parse(mapping, extension, listener);
                        }

                        @Override
                        public Element_publicModifier newInstance(
                                SAXEventStream sasei,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException
                        {
                            return Element_publicModifier.parse(sasei, extension, listener);
                        }
                    };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_publicModifier, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Same lazy pattern, forwarding to the static decode method.
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_publicModifier, Extension, RuntimeException>() {

                        @Override
                        public Element_publicModifier newInstance(
                                DecodingInputStream in,
                                Extension extension)
                                throws IOException, TdomContentException
                        {
                            return Element_publicModifier.decode(in, extension);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_publicModifier[] parseStar(
            SAXEventStream sasei,
            Extension __extension,
            TypedNode.ParseListener<Element> __listener)
            throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_publicModifier> aux =
                new ArrayList<Element_publicModifier>();
        // Keeps parsing while the next event is a publicModifier start tag. For example, three
        // such elements in a row give three passes and an array of length 3; none give an empty
        // array.
        while (lookahead(sasei, __extension, false)) {
            aux.add(parse(sasei, __extension, __listener));
        }
        return aux.toArray(new Element_publicModifier[aux.size()]);
    }

    static Element_publicModifier[] parsePlus(
            SAXEventStream sasei,
            Extension __extension,
            TypedNode.ParseListener<Element> __listener)
            throws TdomXmlException,
                TdomContentException
    {
        ArrayList<Element_publicModifier> aux =
                new ArrayList<Element_publicModifier>();
        // Parses once before testing, so at least one element is expected. A mismatching first
        // event is handled by matchStartElement inside parse.
        do {
            aux.add(parse(sasei, __extension, __listener));
        } while (lookahead(sasei, __extension, false));
        return aux.toArray(new Element_publicModifier[aux.size()]);
    }

    static Element_publicModifier parseOptional(
            SAXEventStream sasei,
            Extension __extension,
            TypedNode.ParseListener<Element> __listener)
            throws TdomXmlException,
                TdomContentException
    {
        // Yields null and leaves the stream to the caller when the next event is not this start
        // tag.
        if (lookahead(sasei, __extension, false)) {
            return parse(sasei, __extension, __listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            SAXEventStream sasei,
            Extension __extension,
            boolean allowThrow)
    {
        // Only the element name decides; neither the extension nor allowThrow affects the result.
        if (sasei.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * For internal use only,
     * only the signature (but no the body)
     * contains type-specific relicts (e.g. the element name).
     *
     * @param sasei
     * @param extension
     * @param listener
     * @return a new constructed {@link Element_publicModifier}
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    public static Element_publicModifier parse(
            SAXEventStream sasei,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException,
                TdomContentException
    {
        // Recorded before the start tag is matched, so the element's span starts at its opening
        // tag.
        Location location = sasei.getLocation();

        matchStartElement(sasei, name);
        // Ethereals lying between the start and end tags are kept and later attached as the
        // element's preceding ethereals.
        List preceding = extractEthereals(sasei);
        // Recorded before the end tag is matched, marking where the end tag begins.
        Location end = sasei.getLocation();
        matchEndElement(sasei, name);
        // Built only after both tags have matched, so a failed match produces no instance and no
        // listener call.
        Element_publicModifier self =
                new Element_publicModifier();

        self.setLocation(location, end);
        if (!preceding.isEmpty()) {
            self.getPrecedingEthereals().addAll(preceding);
        }

        // Ethereals following the end tag are stored as trailing ethereals of the element's
        // container.
        List auxEphA = extractEthereals(sasei);
        if (!auxEphA.isEmpty()) {
            self.getEtherealContainer()
                    .getTrailingEthereals()
                    .addAll(auxEphA);
        }
        // Notification comes last, when location and ethereals are already set.
        if (listener != null) {
            listener.element(self);
        }
        return self;
    }

    /**
     * Parses {@code *} occurrences of the type from a stream of elements.
     * Returns a (possibly empty) array of returned objects.
     *
     * @param elements (not {@code null})
     * @return (not {@code null})
     * @throws TdomContentException
     */
    static Element_publicModifier[] semiparseStar(
            LookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_publicModifier> aux =
                new ArrayList<Element_publicModifier>();

        // Ends at the first element with a different tag index. For example, a publicModifier
        // followed by a protectedModifier (index 226, not 27) yields an array of length 1, with
        // the protectedModifier still at the head.
        while (lookahead(elements, false)) {
            aux.add(semiparse(elements));
        }
        return aux.toArray(new Element_publicModifier[aux.size()]);
    }

    /**
     * Parses {@code +} occurrences (at least one) of the type from a stream of elements.
     * Returns a non-empty array (length{{@code >}=1}) of returned objects.
     *
     * @param elements (not {@code null})
     * @return (not {@code null}, length{{@code >}=1}) array of objects.
     * @throws TdomContentException
     */
    static Element_publicModifier[] semiparsePlus(
            LookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        ArrayList<Element_publicModifier> aux =
                new ArrayList<Element_publicModifier>();

        // The first semiparse call is unguarded: an empty iterator throws TdomContentEndException
        // and a foreign element throws TdomContentException.
        do {
            aux.add(semiparse(elements));
        } while (lookahead(elements, false));

        return aux.toArray(new Element_publicModifier[aux.size()]);
    }

    /**
     * Parses an optional occurrence of the certain type from a stream
     * of elements.
     * Returns either {@code null} or the semi-parsed semi-object.
     *
     * @param elements (not {@code null})
     * @return
     * @throws TdomContentException
     */
    static @Opt Element_publicModifier semiparseOptional(
            LookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        // When the head is missing or of another type, returns null and leaves the iterator as it
        // was.
        if (lookahead(elements, false)) {
            return semiparse(elements);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> elements,
            boolean allowThrow)
    {
        // No remaining element counts as no match, which lets the star and optional loops end
        // without an exception.
        if (!elements.hasNext()) {
            return false;
        }
        // lookahead(0) inspects the head without consuming it, and the comparison uses tag indexes
        // only.
        Element e = elements.lookahead(0);
        return (e.getTagIndex() == TAG_INDEX);
    }

    /**
     * For semi-parsing.
     *
     * @param elements (not {@code null})
     * @return
     * @throws TdomContentException
     */
    static Element_publicModifier semiparse(
            LookaheadIterator<? extends Element> elements)
            throws TdomContentException
    {
        if (!elements.hasNext()) {
            // An exhausted iterator is reported as an end-of-content error rather than a mismatch.
            throw new TdomContentEndException(null);
        }
        Element e = elements.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The iterator advances only on a match; the cast depends on index 27 belonging to
            // this class alone.
            return (Element_publicModifier) elements.next();
        } else {
            // The error names the element actually found, and the iterator is left where it was.
            throw new TdomContentException(null, e.getName());
        }
    }


    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch selects the visitor overload for this class.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher visitor)
    {
        // Passes this instance to the matcher's action overload for this class.
        visitor.action(this);
    }

    /**
     * For internal use only.
     *
     * @return
     */
    public final Element_publicModifier checkRequiredAttrs()
    {
        // Nothing is required, so the same instance is returned to allow chaining.
        return this;
    }

    /**
     * Should not be used, only by DTD documentation classes.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Describes the element for DTD documentation by pairing its name with this class.
        return new TypedDTD.ElementInfo(name, Element_publicModifier.class);
    }

}
