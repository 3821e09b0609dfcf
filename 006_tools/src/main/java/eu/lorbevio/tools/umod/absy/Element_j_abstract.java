/*
 * Typed tree node for an element that has no content; every construction path yields a node with
 * no children. encode writes nothing, and decode reads nothing from its stream. Besides a
 * no-argument constructor, it can be built from a DOM element, from a SAX stream that must hold a
 * start tag followed directly by the end tag, or by semiparsing. The static parse and semiparse
 * families use the same lookahead tests, by tag name and by tag index, as the other element types.
 * Lazily created closures expose parse and decode to generic runtime code.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * host and identify dispatch with this concrete type, so visitors and matchers see it as
 * Element_j_abstract.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_j_abstract
        extends Element
        implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
    /**
     * Index of this element type, as returned by {@link #getTagIndex()}.
     */
    public static final int TAG_INDEX = 22;

    /** original name (in DTD) of the element */
    public static final String TAG_NAME = "j_abstract";

    /** empty because the object is not namespace-aware */
    public final static String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Name built only from TAG_NAME; lookaheadStartElement and the start and end tag matching use
     * it.
     */
    public final static eu.lorbevio.tools.util.xml.NamespaceName name =
            new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);


    /* - CONSTRUCTORS */

    public Element_j_abstract() {
        // set takes no arguments and does nothing, because there is no content to store.
        super(name);
        set();
    }


    private Element_j_abstract(org.w3c.dom.Element source,
                               Extension ext,
                               TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        // Only the base class sees the DOM element; no children are read into this node.
        super(source);
    }

    Element_j_abstract(ContentMapping source,
                       Extension ext,
                       TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        // Extracts the DOM element from the mapping and defers to the DOM constructor.
        this(extractElement(source), ext, resultant);
    }


    /** PARSING: Constructor for <code>@{@link SemiparsingConstructor}</code> */
    @SafeVarargs
    private Element_j_abstract(TypedAttribute.__PreAtts atts,
                               TypedSubstantial<Extension>... source)
            throws TdomContentException {
        super(name);
        // The given items are handed to semiparseEmpty rather than stored, since this type keeps
        // no content.
        semiparseEmpty(source);
        set();
    }

    /**
     * Constructor for <code>@SemiparsingConstructor</code>
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_j_abstract(@Opt Attributes atts,
                              TypedSubstantial<Extension>... source)
            throws TdomContentException {
        // Attributes are set after the content check; a null atts leaves them untouched.
        this(TypedAttribute.__preAtts, source);
        if (atts != null) {
            this.initAttrsSafe(null, null, atts);
        }
    }

    /** @see #Element_j_abstract(Attributes,TypedSubstantial...) */
    @SafeVarargs
    public Element_j_abstract(TypedSubstantial<Extension>... source)
            throws TdomContentException {
        // Same as the attribute-taking constructor with no attributes applied.
        this(TypedAttribute.__preAtts, source);
    }

    /* - MODIFICATORS FOR ALL SUBSTANTIAL MEMBERS */

    public void set() {
    }

    /* - ENCODING */

    @Override
    public final void encode(EncodingOutputStream target,
                             Extension ext)
            throws IOException {
    }


    /* - DECODING */

    static Element_j_abstract decode(DecodingInputStream source,
                               Extension ext)
            throws TdomContentException, IOException {
        // Neither the stream nor ext is touched, so decoding consumes no input and matches the
        // empty encode.
        return new Element_j_abstract();
    }

    /* - ANALYSIS */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> List) {
    }


    /**
     * Fixed tag index that semiparse lookahead compares against instead of the name.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    /* - PARSING */

    static Element_j_abstract parse(org.w3c.dom.Element source,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        return new Element_j_abstract(source, ext, resultant);
    }

    static Element_j_abstract parse(ContentMapping source,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        return new Element_j_abstract(source, ext, resultant);
    }

    /**
     * Created on first request and then reused for later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_j_abstract, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_j_abstract, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Both newInstance overloads route to the static parse method for their input type.
            parseClosure = new TypedContent.ParsingConstructor<Element_j_abstract, Element, Extension, RuntimeException>() {
                @Override
                public Element_j_abstract newInstance(ContentMapping in,
                                                      Extension x,
                                                      TypedNode.ParseListener<Element> resultant)
                        throws TdomContentException {
                    return parse(in, x, resultant);
                }

                @Override
                public Element_j_abstract newInstance(SAXEventStream in,
                                                      Extension x,
                                                      TypedNode.ParseListener<Element> resultant)
                        throws TdomContentException, TdomXmlException {
                    return parse(in, x, resultant);
                }
            };
        }
        return parseClosure;
    }


    /* - DECODING */

    private static TypedContent.DecodingConstructor<? extends Element_j_abstract, Extension, RuntimeException> decodeClosure = null;

    /**
     * Lazily built and reused; its newInstance forwards to decode, which reads nothing.
     */
    static TypedContent.DecodingConstructor<? extends Element_j_abstract, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_j_abstract, Extension, RuntimeException>() {
                @Override
                public Element_j_abstract newInstance(DecodingInputStream in,
                                                      Extension x)
                        throws TdomContentException, IOException {
                    return decode(in, x);
                }

            };
        }
        return decodeClosure;
    }

    /* - PARSING */

    /* + zero or more */
    static Element_j_abstract[] parseStar(SAXEventStream source,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_j_abstract> result = new ArrayList<Element_j_abstract>();
        // Repeats only while a matching start tag is next, so zero matches give an empty array.
        while (lookahead(source, ext, false)) {
            result.add(parse(source, ext, resultant));
        }
        return result.toArray(new Element_j_abstract[result.size()]);
    }


    /* + one or more */
    static Element_j_abstract[] parsePlus(SAXEventStream source,
                                          Extension ext,
                                          TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_j_abstract> result = new ArrayList<Element_j_abstract>();
        // The first parse runs without a lookahead, so a non-matching start tag fails in
        // matchStartElement.
        do {
            result.add(parse(source, ext, resultant));
        }
        while (lookahead(source, ext, false));
        return result.toArray(new Element_j_abstract[result.size()]);
    }


    /* + optional (zero or one) */
    static Element_j_abstract parseOptional(SAXEventStream source,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        // Returns null instead of throwing when the next event does not match.
        if (lookahead(source, ext, false)) {
            return parse(source, ext, resultant);
        } else
            return null;
    }

    /**
     * True only when the next SAX event is a start tag named j_abstract.
     */
    static boolean lookahead(SAXEventStream source, Extension ext, boolean strict) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_j_abstract parse(SAXEventStream source,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        // Begin location is recorded before the start tag is consumed.
        final eu.lorbevio.tools.location.Location __begin =
                source.getLocation();
        matchStartElement(source, name);
        java.util.List __precedingEthereals =
                extractEthereals(source);

        // No children are parsed, so the end location is taken right after the preceding
        // ethereals, and the next event must be the end tag.
        final eu.lorbevio.tools.location.Location __end =
                source.getLocation();
        matchEndElement(source, name);
        Element_j_abstract ___result =
                new Element_j_abstract();
        // Ethereals after the start tag become preceding ethereals, and those after the end tag
        // become trailing ones.
        ___result.setLocation(__begin, __end);
        if (!__precedingEthereals.isEmpty())
            ___result.getPrecedingEthereals()
                    .addAll(__precedingEthereals);
        java.util.List __trailingEthereal =
                extractEthereals(source);
        if (!__trailingEthereal.isEmpty())
            ___result.getEtherealContainer().getTrailingEthereals()
                    .addAll(__trailingEthereal);
        // The listener hears about the node only once it is fully built.
        if (resultant != null) {
            resultant.element(___result);
        }
        return ___result;
    }

    /* - SEMIPARSING */

    /* + zero or more */
    static Element_j_abstract[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        ArrayList<Element_j_abstract> result = new ArrayList<Element_j_abstract>();
        // Stops at the first element with another tag index and leaves it unconsumed.
        while (lookahead(iter, false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_j_abstract[result.size()]);
    }


    /* + one or more */
    static Element_j_abstract[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        ArrayList<Element_j_abstract> result = new ArrayList<Element_j_abstract>();
        // Always attempts one semiparse first, so an empty iterator throws
        // TdomContentEndException.
        do {
            result.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return result.toArray(new Element_j_abstract[result.size()]);
    }


    /* + optional (zero or one) */
    @Opt
    static Element_j_abstract semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // Gives null when the next element is missing or has another tag index.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else
            return null;
    }

    /**
     * Peeks at the next element without consuming it; an exhausted iterator yields false.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean expectStrict) {
        if (!iter.hasNext()) {
            return false;
        }
        Element el = iter.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_j_abstract semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // No next element gives TdomContentEndException, and a different tag gives
        // TdomContentException naming it.
        if (!iter.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element el = iter.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX)
            return (Element_j_abstract) iter.next();
        // Independently of whether strict-flag is set,
        // the match has failed.
        throw new TdomContentException(null, el.getName());
    }

    /* - VISITOR */

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    /* - MATCHER */

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    /* - RETURN AFTER CHECK */

    public final Element_j_abstract checkRequiredAttrs() {
        // There are no required attributes to check, so the node is returned unchanged for
        // chaining.
        return this;
    }

    /* - INTERFACE CONTENT */

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Links the element name to this class for DTD-level element lookups.
        return new TypedDTD.ElementInfo(name,
                Element_j_abstract.class);
    }


}
