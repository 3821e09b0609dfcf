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
 * An XML element parsed from the element <tt>&lt;upcase></tt>.
 */
@Undocumented
public class Element_upcase extends Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Lookahead and semiparse identify this element only by comparing this number, so no other
     * element class can share it without being taken for upcase.
     */
    public static final int TAG_INDEX = 8;

    public static final String TAG_NAME = "upcase";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    // (empty constructor)
    public Element_upcase() {

        // The static name is set during class initialisation, before any instance exists, so it is
        // never null here.
        super(name);

        // further inits and auto-transactions
        this.set();

    }

    // from DOM element
    private Element_upcase(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {

        // Only the DOM element is used. The extension and listener have no effect on this path.
        super(element);

    }

    // from mapping, unwraps the single wrapper element
    Element_upcase(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {

        // The mapping must yield exactly one wrapped element, which is then handled like a DOM
        // element.
        this(extractElement(mapping), extension, listener);
    }

    // (semiparsing constructor)
    @SafeVarargs
    private Element_upcase(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... substantials)
            throws TdomContentException {

        // This element has no content, so any substantial passed in makes semiparseEmpty throw a
        // TdomContentException.
        super(name);

        // substantial content by semiparsing
        semiparseEmpty(substantials);

        // attributes
        // (none)

        // further inits and auto-transactions
        this.set();

    }

    // (semiparsing constructor)
    @SemiparsingConstructor
    @SafeVarargs
    public Element_upcase(@Opt Attributes _attributes, TypedSubstantial<Extension>... substantials)
            throws TdomContentException {

        // generically parse substantial content, no byte buffer
        this(TypedAttribute.__preAtts, substantials);

        // parse attributes and put into respective variable fields
        if (_attributes != null) {

            // initialize attributes, no append and no listener
            this.initAttrsSafe(null, null, _attributes);
        }
    }

    // (semiparsing constructor)
    @SafeVarargs
    public Element_upcase(TypedSubstantial<Extension>... substantials) throws TdomContentException {

        // generically parse substantial content, set everything else to null
        this(TypedAttribute.__preAtts, substantials);

    }

    /**
     * Constructor special actions.
     */
    public void set() {
    }

    // 
    // Pickle/Unpickle
    // 
    /**
     * Encode internal data fields.
     *
     * @param output the stream of bytes
     */
    @Override
    final public void encode(EncodingOutputStream output, Extension extension)
            throws IOException {

    }

    @SuppressWarnings("unchecked")
    static Element_upcase decode(DecodingInputStream input, Extension extension)
            throws IOException, TdomContentException {

        // The element has no fields and encode writes nothing, so decode reads nothing and leaves
        // the stream position unchanged.
        Element_upcase result = new Element_upcase();

        return result;

    }

    /* (non-JavaDoc, internal) */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    }

    /**
     * Node identification via index, for non-reflective matching
     */
    @Override
    final public int getTagIndex() {
        // A constant index lets the lookahead checks avoid reflection.
        return TAG_INDEX;
    }

    /**
     * Parsing method, creates element but does not traverse.
     *
     * @param element
     *            the element to parse
     * @return the parsed element
     */
    static Element_upcase parse(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {

        return new Element_upcase(element, extension, listener);

    }

    /**
     * Parsing method. Parses the content of a wrap and the wrapbped element,
     * takes the element.
     *
     * @param mapping the mapping stream to consume
     * @return the parsed element
     */
    static Element_upcase parse(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {

        return new Element_upcase(mapping, extension, listener);
    }

    /**
     * Created on first use by getParseClosure and reused after that. It stays null until that
     * first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_upcase, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_upcase, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Both overloads only delegate to the static parse methods, so the closure holds no
            // state of its own.
            parseClosure = new TypedContent.ParsingConstructor<Element_upcase, Element, Extension, RuntimeException>() {

                @Override
                public Element_upcase newInstance(ContentMapping mapping, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_upcase newInstance(SAXEventStream input, Extension extension,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException,
                               TdomXmlException {
                    return parse(input, extension, listener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * This is initialised with the class, so the constructors above can use it despite its later
     * position in the file.
     */
    public static final NamespaceName name = new NamespaceName("upcase");

    private static TypedContent.DecodingConstructor<? extends Element_upcase, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_upcase, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Created on first use and cached like parseClosure.
            decodeClosure = new TypedContent.DecodingConstructor<Element_upcase, Extension, RuntimeException>() {

                @Override
                public Element_upcase newInstance(DecodingInputStream input, Extension extension)
                        throws IOException, TdomContentException {
                    return decode(input, extension);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * Lookahead for start tag of my name
     */
    @SuppressWarnings("unused")
    static Element_upcase[] parseStar(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
                   TdomXmlException {

        // Zero matches give an empty array, never null.
        ArrayList<Element_upcase> result = new ArrayList<Element_upcase>();
        while (lookahead(input, extension, false)) {
            result.add(parse(input, extension, listener));
        }
        Element_upcase[] ta = result.toArray(new Element_upcase[result.size()]);
        return ta;
    }

    /**
     * Iterative lookahead for start tag of my name, at least once
     */
    @SuppressWarnings("unused")
    static Element_upcase[] parsePlus(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
                   TdomXmlException {

        ArrayList<Element_upcase> result = new ArrayList<Element_upcase>();
        // The first parse runs without a lookahead, so the caller must already have seen an upcase
        // start tag; otherwise matchStartElement fails.
        do {
            result.add(parse(input, extension, listener));
        } while (lookahead(input, extension, false));
        Element_upcase[] ta = result.toArray(new Element_upcase[result.size()]);
        return ta;
    }

    /**
     * Lookahead for the single optional element
     */
    @SuppressWarnings("unused")
    static Element_upcase parseOptional(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
                   TdomXmlException {

        // This returns null and leaves the input unconsumed when the next event is not an upcase
        // start tag.
        if (lookahead(input, extension, false)) {
            return parse(input, extension, listener);
        } else {
            return null;
        }
    }

    /**
     * Lookahead for the single plain element
     *
     * @param warn
     *            currently ignored
     */
    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream input, Extension extension,
            @SuppressWarnings("hiding") boolean warn) {
        // lookahead without fix
        if (input.lookaheadStartElement(name)) return true;
        else return false;
    }

    /**
     * The basic parser for this element: The caller must have already looked
     * ahead for the start tag of my name. This method then continues, parses,
     * and consumes the complete element up to and including the end tag. It
     * returns the parsed data and does neither traverse into the content of the
     * element nor call the {@link eu.lorbevio.tools.tdom.runtime.Matcher}.
     *
     * @param input the event stream to continue
     * @param extension the extension
     * @param listener the listener to notify of the constructed element,
     *            may be null
     * @return the constructed object
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    @SuppressWarnings("unchecked")
    public static Element_upcase parse(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {

        // Read before the start tag is consumed, so the location points at the tag itself.
        Location locStart = input.getLocation();

        // I am called due to my start tag has been seen, now we must
        // skip it.
        matchStartElement(input, name);

        // collect ethereal markup
        List preEthereals = extractEthereals(input);

        // another location scalar ;-(
        Location locEnd = input
                .getLocation();

        // seek past maybe remaining "uninteresting" stuff - will fail
        // if there is a new start element we ne not gobble except error
        matchEndElement(input, name);

        // build instance of parsed element (only, no additional parsing of
        // children etc. for any of the element)
        Element_upcase result = new Element_upcase();

        // store locations
        result.setLocation(locStart, locEnd);

        // copy ethereals read before content
        if (!preEthereals.isEmpty()) {
            // Ethereals found inside the element are stored as preceding ethereals, since the
            // element has no content to hold them.
            result.getPrecedingEthereals().addAll(preEthereals);
        }

        // collect ethereal markup after and add to this instance
        List trailEthereals = extractEthereals(input);
        if (!trailEthereals.isEmpty()) {
            // Ethereals after the end tag are taken here, so the next element's parse does not
            // treat them as its own leading markup.
            result.getEtherealContainer().getTrailingEthereals().addAll(trailEthereals);
        }

        // notify the listener, if any, and return the created element
        if (listener != null) {
            // Notified last, so the listener sees locations and ethereals already set.
            listener.element(result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Element_upcase[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        ArrayList<Element_upcase> result = new ArrayList<Element_upcase>();
        // This consumes matching elements until the first other element or the end of input, and
        // may return an empty array.
        while (lookahead(input, false)) {
            result.add(semiparse(input));
        }
        Element_upcase[] ta = result.toArray(new Element_upcase[result.size()]);
        return ta;
    }

    @SuppressWarnings("unchecked")
    static Element_upcase[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        ArrayList<Element_upcase> result = new ArrayList<Element_upcase>();
        // At least one element is required. On empty input semiparse throws
        // TdomContentEndException.
        do {
            result.add(semiparse(input));
        } while (lookahead(input, false));
        Element_upcase[] ta = result.toArray(new Element_upcase[result.size()]);
        return ta;
    }

    @Opt
    @SuppressWarnings("unused")
    static Element_upcase semiparseOptional(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        // On a mismatch this returns null without advancing the iterator.
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(LookaheadIterator<? extends Element> input,
            @SuppressWarnings("hiding") boolean warn) {
        // lookahead without fix
        if (!input.hasNext()) return false;
        // Only position 0 is peeked and nothing is consumed. The hasNext check above keeps an
        // empty iterator from being peeked.
        Element head = input.lookahead(0);
        if (head.getTagIndex() == Element_upcase.TAG_INDEX) return true;
        return false;
    }

    @SuppressWarnings("unused")
    static Element_upcase semiparse(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        // special case in this scope
        if (!input.hasNext()) {
            // Running out of input is reported with its own exception type, separate from a wrong
            // element.
            throw new TdomContentEndException(null);
        }
        Element head = input.lookahead(0);
        if (head.getTagIndex() == Element_upcase.TAG_INDEX) {
            // The tag index has matched, so this cast cannot fail. Only here is the iterator
            // advanced.
            return (Element_upcase) input.next();
        } else {
            // On a mismatch, the iterator stays on the wrong element and its name is reported.
            throw new TdomContentException(null, head.getName());
        }
    }

    // 
    // matching, host and identify for visitor
    // 
    @Override
    public void host(Visitor visitor) {
        // Double dispatch selects the visit overload for Element_upcase.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * There are no attributes to check, so this always returns the same instance.
     */
    public final Element_upcase checkRequiredAttrs() {

        // trivial
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new ElementInfo.
        return new TypedDTD.ElementInfo(name, Element_upcase.class);
    }

}
