/*
 * Represents the empty "parentStep" element, a kind of abbreviated step in the typed tree, and
 * creates its instances from a SAX event stream, a DOM element or content mapping, an iterator of
 * ready elements, or a binary decoding stream. The SAX parse consumes the start tag, any ethereals
 * inside, the end tag and any ethereals after it, records the span, and reports the result to an
 * optional listener. Lookahead on the name (for streams) or on tag index 8 (for iterators) drives
 * the repeated and optional parse variants. Parse and decode entry points are offered through
 * closures cached in static fields, and host and identify route the object to visitors and
 * matchers.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Encoding writes nothing and decoding reads nothing, so location and ethereals gathered while
 * parsing do not survive a round trip through the binary stream.
 */
@User
public class Element_parentStep
    extends
    Element_abbreviatedStep
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Index of this tag in the tag enumeration vector.
     */
    public static final int                       TAG_INDEX           = 8;

    /**
     * Name of this tag in the schema.
     */
    public static final String                    TAG_NAME            = "parentStep";

    /**
     * Namespace URI.
     */
    static final String                           namespaceURI        = "";

    /**
     * Prefix in the schema.
     */
    static final String                           prefix              = "";

    /**
     * Local name in the schema.
     */
    static final String                           localName           = "";

    /**
     * (Namespace) Name.
     */
    public static final NamespaceName             name                = new NamespaceName("parentStep");

    /**
     * Parsing constructor.
     */
    private static TypedContent.ParsingConstructor<? extends Element_parentStep,
        Element, Extension, RuntimeException> parseClosure = null;
    /**
     * Decoding constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_parentStep, Extension, RuntimeException> decodeClosure = null;

    /**
     * Default constructor (empty TreeGrammar element).
     */
    public Element_parentStep() {
        // The name handed to the base class is the same object that the stream lookahead and the
        // tag matching in parse use.
        super(name);
        // set is empty here, so the call has an effect only when a subclass overrides it, and such
        // an override would run before that subclass's field initialisers.
        this.set();
    }

    /**
     * Standard constructor that is used by the parsing/mapping constructor. Do
     * not use otherwise!
     * 
     * WARNING: DO NOT READ ANY EXTENSION DATA HERE TO AVOID IT BEING READ AGAIN
     * IN THE SUBCLASS CONSTRUCTOR.
     * 
     * @throws TdomContentException
     *             if required attributes are missing etc.
     */
    private Element_parentStep(
        @Opt org.w3c.dom.Element element,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // The base class receives only the DOM element; ext and parseListener are not read here,
        // following the warning above, and set is skipped on this path.
        super(element);
    }

    /**
     * Mapping constructor.
     * 
     * @throws TdomContentException
     *             if required attributes are missing etc.
     */
    Element_parentStep(
        ContentMapping mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // extractElement provides the DOM element behind the mapping, so both construction routes
        // share the private constructor.
        this(extractElement(mapping), ext, parseListener);
    }

    /**
     * Semiparsing constructor with pre-processed attributes.
     * 
     * @param preAtts
     *            Pre-processed attribute storage (or null if no attributes).
     * @param content
     *            Content elements and/or character data.
     * @throws TdomContentException
     * @semiparse
     */
    @SafeVarargs
    private Element_parentStep(
        @Opt TypedAttribute.__PreAtts preAtts,
        @Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        super(name);
        // semiparseEmpty receives the content before set runs; if it throws, set is never called.
        // preAtts is not read.
        this.semiparseEmpty(content);
        set();
    }

    /**
     * Legacy constructor implement the Semiparsable interface.
     * 
     * @param attributes
     *            The XMl attributes for this element.
     * @param content
     *            Content elements and/or character data.
     * @throws TdomContentException
     *             in case of any problems
     * @semiparse
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_parentStep(
        @Opt Attributes attributes,
        @Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        // Delegates with the shared __preAtts value; the SAX attributes are applied only after the
        // object exists.
        this(TypedAttribute.__preAtts, content);
        // With null attributes no initialisation happens, and the result equals that of the plain
        // constructor.
        if (null != attributes) {
            initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * Plain Constructor.
     * 
     * @param content
     *            Content elements and/or character data.
     */
    @SafeVarargs
    public Element_parentStep(@Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        // A no-argument call binds to the default constructor, because Java chooses non-varargs
        // overloads first; this one is reached only with explicit content, even an empty array.
        this(TypedAttribute.__preAtts, content);
    }

    /**
     * Invoked by the default and semiparsing constructors, not by the DOM constructor.
     */
    public void set() {}

    /**
     * Encodes this object to the output stream.
     * 
     * @param stream
     * @throws IOException
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext)
        throws IOException {}

    /**
     * Decodes an object from the input stream.
     * 
     * @param stream
     * @return an instance of Element_parentStep
     * @throws IOException
     */
    static Element_parentStep decode(DecodingInputStream stream, Extension ext)
        throws IOException,
        TdomContentException {
        // Reads nothing, matching encode, which writes nothing, so decoding leaves the stream
        // where it was.
        return new Element_parentStep();
    }

    /**
     * Adds nothing to out, in line with encode producing no data for this element.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {}

    @Override
    public final int getTagIndex() {
        // Iterator lookahead and semiparse compare against this value, and semiparse's cast
        // depends on no other element class answering 8.
        return TAG_INDEX;
    }

    static Element_parentStep parse(
        @Opt org.w3c.dom.Element mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // A DOM element goes directly to the private constructor, which neither calls set nor sets
        // location or ethereals.
        return (new Element_parentStep(mapping, ext, parseListener));
    }

    static Element_parentStep parse(
        @Opt ContentMapping mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // Uses the mapping constructor, which pulls out the DOM element first.
        return (new Element_parentStep(mapping, ext, parseListener));
    }

    static TypedContent.ParsingConstructor<? extends Element_parentStep, Element, Extension, RuntimeException> getParseClosure() {
        // Created on first use and stored, so later calls hand back the same closure.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_parentStep,
                Element, Extension, RuntimeException>() {
                @Override
                public Element_parentStep newInstance(
                    ContentMapping mapping,
                    Extension ext,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException {
                    return (Element_parentStep.parse(mapping, ext, parseListener));
                }

                @Override
                public Element_parentStep newInstance(
                    SAXEventStream saxes,
                    Extension ext,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException, TdomXmlException {
                    // SAX input is sent to the public stream parse, the only route that fills in
                    // location and ethereals.
                    return (Element_parentStep.parse(saxes, ext,
                        parseListener));
                }
            };
        }
        return (parseClosure);
    }

    static TypedContent.DecodingConstructor<? extends Element_parentStep, Extension, RuntimeException> getDecodeClosure() {
        // Built once on demand like parseClosure, then reused.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_parentStep,
                Extension, RuntimeException>() {
                @Override
                public Element_parentStep newInstance(
                    DecodingInputStream mapping,
                    Extension ext)
                    throws IOException, TdomContentException {
                    return (Element_parentStep.decode(mapping, ext));
                }
            };
        }
        return (decodeClosure);
    }

    static Element_parentStep[] parseStar(
        @Opt SAXEventStream mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        @SuppressWarnings("hiding")
        List<Element_parentStep> result = new ArrayList<Element_parentStep>();
        // No matching start element on the first test means no iterations and an empty array.
        while (lookahead(mapping, ext, false))
            result.add(parse(mapping, ext, parseListener));
        return (result.toArray(new Element_parentStep[result.size()]));
    }

    static Element_parentStep[] parsePlus(
        @Opt SAXEventStream mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        @SuppressWarnings("hiding")
        List<Element_parentStep> result = new ArrayList<Element_parentStep>();
        // The first parse happens without a lookahead, so one element is mandatory; the loop then
        // continues while the next start element carries this name.
        do
            result.add(parse(mapping, ext, parseListener));
        while (lookahead(mapping, ext, false));
        return (result.toArray(new Element_parentStep[result.size()]));
    }

    static Element_parentStep parseOptional(
        @Opt SAXEventStream mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException {
        // Yields null when the next start element has a different name.
        return (lookahead(mapping, ext, false)
            ? parse(mapping, ext, parseListener)
            : null);
    }

    static boolean lookahead(
        SAXEventStream mapping,
        @Opt Extension ext,
        boolean dummy) {
        // The answer depends on the name alone; ext and the boolean are ignored.
        if (mapping.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_parentStep parse(
        SAXEventStream mapping,
        @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        // Captured before matchStartElement so the location marks the start tag.
        @SuppressWarnings("hiding")
        Location start_position = mapping.getLocation();
        matchStartElement(mapping, name);
        // The only contained substructures in an empty content are
        // ethereal elements which are mapped onto the "inter"
        // positions..
        List precedingEthereals = extractEthereals(mapping);
        // Read once the inner ethereals are consumed but before the end tag is matched, so the
        // span closes where the end tag begins.
        Location end_position = mapping.getLocation();
        matchEndElement(mapping, name);
        // Created only after both tags matched; a failed match produces no instance and no
        // listener call.
        Element_parentStep result = new Element_parentStep();
        result.setLocation(start_position, end_position);
        /*
         * Completeness of the content. (Only a standard empty assignment.)
         */
        {
            if (!precedingEthereals.isEmpty()) {
                // Ethereals between the tags are stored as the element's preceding ethereals,
                // matching the inter positions noted above.
                result.getPrecedingEthereals().addAll(precedingEthereals);
            }
            // Extracted after the end tag has been consumed, so ethereals following the element
            // become its trailing ethereals.
            final List trailingEthereals = extractEthereals(mapping);
            if (!trailingEthereals.isEmpty()) {
                result.getEtherealContainer().getTrailingEthereals()
                    .addAll(trailingEthereals);
            }
        }
        // The listener is notified only with a complete element, location and ethereals included;
        // without a listener this step is skipped.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_parentStep[] semiparseStar(
        LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        List<Element_parentStep> result = new ArrayList<Element_parentStep>();
        // Ends at an exhausted iterator or at the first element whose tag index is not 8; with no
        // match the array is empty.
        while (lookahead(_it_, false))
            result.add(semiparse(_it_));
        return (result.toArray(new Element_parentStep[result.size()]));
    }

    static Element_parentStep[] semiparsePlus(
        LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        List<Element_parentStep> result = new ArrayList<Element_parentStep>();
        // The first semiparse is unconditional: an empty iterator raises TdomContentEndException
        // and a different element raises TdomContentException.
        do
            result.add(semiparse(_it_));
        while (lookahead(_it_, false));
        return (result.toArray(new Element_parentStep[result.size()]));
    }

    static @Opt
    Element_parentStep semiparseOptional(
        LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        // Returns null without advancing the iterator when the next element is missing or has
        // another tag index.
        return (lookahead(_it_, false) ? semiparse(_it_) : null);
    }

    static boolean lookahead(
        LookaheadIterator<? extends Element> _it_,
        boolean dummy) {
        // Checking hasNext before peeking at position 0 makes an exhausted iterator yield false
        // rather than fail.
        return _it_.hasNext()
            && (_it_.lookahead(0).getTagIndex()
                == TAG_INDEX);
    }

    static Element_parentStep semiparse(
        LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        Element result;
        // Running out of elements is signalled with the end-specific exception, separate from the
        // mismatch below.
        if (!_it_.hasNext()) throw new TdomContentEndException(null);
        result = _it_.lookahead(0);
        // The iterator advances and the cast happens only on index 8; otherwise the element
        // remains next and its name goes into the exception.
        if (result.getTagIndex() == TAG_INDEX) return ((Element_parentStep) _it_.next());
        throw new TdomContentException(null, result.getName());
    }

    @Override
    public void host(Visitor visitor) {
        // With the static type Element_parentStep, overload resolution picks the visitor method
        // for this element, completing the double dispatch.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // The matcher's action overload for Element_parentStep is chosen the same way at compile
        // time.
        matcher.action(this);
    }

    public final Element_parentStep checkRequiredAttrs() {
        // Performs no check and returns this, so the call can be chained.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new ElementInfo pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_parentStep.class);
    }
}
