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
 * Element Class for XML Tag "trueLiteral" in XML Namespace "".
 * <p>Content model: empty</p>
 */
@Undocumented
public class Element_trueLiteral extends Element_booleanLiteral implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Returned by getTagIndex and compared in the iterator lookahead and in semiparse. The cast in
     * semiparse relies on no other element class returning 172.
     */
    public static final int TAG_INDEX = 172;
    public static final String TAG_NAME = "trueLiteral";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Constant for a pre-created instance of {@link NamespaceName}, to avoid repeated allocations.
     */
    public static final NamespaceName name = new NamespaceName("trueLiteral");

    /**
     * Stays null until getParseClosure first runs, then is reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_trueLiteral, Element, Extension, RuntimeException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_trueLiteral, Extension, RuntimeException> decodeClosure = null;

    /**
     * Empty content and no attributes make a bare instance complete. set() is the no-op hook
     * shared with the semiparsing constructor.
     */
    public Element_trueLiteral() {
        super(name);
        this.set();
    }

    /**
     * Constructor for parsing from a DOM element.
     *
     * @param __node The DOM element to be parsed
     *
     * @throws TdomContentException should not occur
     */
    private Element_trueLiteral(org.w3c.dom.Element __node, final Extension __ext, TypedNode.ParseListener<Element> _l) throws TdomContentException {
        // The extension and the listener go unused, so no listener event is raised on this path,
        // unlike the SAX parse.
        super(__node);
    }

    /**
     * Constructor for parsing from {@link ContentMapping}.
     *
     * @param content  the mapping object
     * @param __ext  The {@link Extension} object
     * @param _l  event Listener
     */
    Element_trueLiteral(ContentMapping content, final Extension __ext, TypedNode.ParseListener<Element> _l) throws TdomContentException {
        // Delegates to the DOM constructor with the element that extractElement takes from the
        // mapping.
        this(extractElement(content), __ext, _l);
    }

    /**
     * Semiparsing constructor, accepting only the parsed content.
     *
     * @param preAtts  must be {@code __preAtts} (placed here to avoid clashes with attribute signatures!)
     * @param children  the parsed list of child nodes
     *
     * @throws TdomContentException if the content is not empty
     */
    @SafeVarargs
    private Element_trueLiteral(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... children) throws TdomContentException {
        // The __PreAtts marker keeps this signature distinct from the public varargs constructor
        // that delegates here.
        super(name);
        // Throws TdomContentException if any child is given, since the content model is empty.
        this.semiparseEmpty(children);
        this.set();
    }

    /**
     * Semiparsing constructor with SAX attributes.
     *
     * @param decls  the SAX attributes, may be {@code null}
     * @param children  the parsed list of child nodes
     *
     * @throws TdomContentException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_trueLiteral(Attributes decls, TypedSubstantial<Extension> ... children) throws TdomContentException {
        // Children are checked first, so non-empty content fails whether or not decls is present.
        this(TypedAttribute.__preAtts, children);
        // Init the attributes safe (no action needed otherwise)
        if (decls != null) {
            // When decls is null, no attribute handling happens at all.
            initAttrsSafe(null, null, decls);
        }
    }

    /**
     * Semiparsing constructor. This constructor is to be used in Java programs for convenience, as it provides {@code null} for the attributes. It should not be used
     * internally, though.
     *
     * @param children
     *
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_trueLiteral(TypedSubstantial<Extension>... children) throws TdomContentException {
        // Equivalent to the Attributes constructor with null decls.
        this(TypedAttribute.__preAtts, children);
    }

    public void set() {
        return;
    }

    /**
     * Writes nothing, because the element carries no data. decode must likewise read nothing.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension __ext) throws IOException {
    }

    /**
     * Consumes no bytes, mirroring encode, and returns a fresh instance each time.
     */
    static Element_trueLiteral decode(DecodingInputStream in, final Extension __ext) throws IOException, TdomContentException {
        Element_trueLiteral __node = new Element_trueLiteral();
        return __node;
    }

    /**
     * Nothing is added, because there are no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children) {
        return;
    }

    @Override
    public final int getTagIndex() {
        return Element_trueLiteral.TAG_INDEX;
    }

    /**
     * Parsing from the given {@link org.w3c.dom.Element}. <br>The precondition is: {@code source.getTagName().equals(TAG_NAME)}; however, this precondition is not checked.
     */
    static Element_trueLiteral parse(org.w3c.dom.Element __elem, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        /* uses private constructor */
        return new Element_trueLiteral(__elem, ext, listener);
    }

    static Element_trueLiteral parse(ContentMapping content, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        /* uses package-private constructor */
        return new Element_trueLiteral(content, ext, listener);
    }

    /**
     * Accessor for the {@link #parseClosure ParseClosure}
     *
     * @return parsingClosure
     */
    static TypedContent.ParsingConstructor<? extends Element_trueLiteral, Element, Extension, RuntimeException> getParseClosure() {
        // Built on first request. Each newInstance overload only forwards to the matching static
        // parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_trueLiteral, Element, Extension, RuntimeException>() {
                @Override
                public Element_trueLiteral newInstance(ContentMapping _stream, Extension _c, TypedNode.ParseListener<Element> _l) throws TdomContentException {
                    return Element_trueLiteral.parse(_stream, _c, _l);
                }

                @Override
                public Element_trueLiteral newInstance(SAXEventStream _stream, Extension _c, TypedNode.ParseListener<Element> _l)
                    throws TdomXmlException, TdomContentException {
                    return Element_trueLiteral.parse(_stream, _c, _l);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Accessor for the {@link #decodeClosure DecodeClosure}
     *
     * @return decodeClosure
     */
    static TypedContent.DecodingConstructor<? extends Element_trueLiteral, Extension, RuntimeException> getDecodeClosure() {
        // Same lazy pattern as getParseClosure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_trueLiteral, Extension, RuntimeException>() {
                @Override
                public Element_trueLiteral newInstance(DecodingInputStream _source, Extension _ext) throws IOException, TdomContentException {
                    return Element_trueLiteral.decode(_source, _ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * {@link NamespaceName} lookahead w/o Extension
     *
     * @param source  the SAX source
     *
     * @return parsed {@code *} sequence
     *
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_trueLiteral[] parseStar(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Zero matches give an empty array, never null.
        ArrayList<Element_trueLiteral> result = new ArrayList<>();
        while (lookahead(source, ext, false)) {
            result.add(parse(source, ext, listener));
        }
        return result.toArray(new Element_trueLiteral[result.size()]);
    }

    /**
     * {@link NamespaceName} lookahead w/o Extension
     *
     * @param source  the SAX source
     *
     * @return parsed {@code +} sequence
     *
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_trueLiteral[] parsePlus(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_trueLiteral> result = new ArrayList<>();
        // At least one element is required. parse runs before any lookahead, so a missing element
        // fails in parse rather than returning an empty array.
        do {
            result.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return result.toArray(new Element_trueLiteral[result.size()]);
    }

    /**
     * {@link NamespaceName} lookahead w/o Extension
     *
     * @param source  the SAX source
     *
     * @return parsed {@code ?} sequence
     *
     * @throws TdomXmlException
     * @throws TdomContentException
     */
    static Element_trueLiteral parseOptional(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
        TdomContentException {
        // Returns null without consuming anything when the next start element is not trueLiteral.
        if (lookahead(source, ext, false)) {
            return parse(source, ext, listener);
        } else {
            return null;
        }
    }

    /**
     * Decided by the start element name alone. ext and ethereals are ignored.
     */
    static boolean lookahead(SAXEventStream source, final Extension ext, boolean ethereals) {
        if (source.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parsing from the given {@link SAXEventStream}.
     */
    public static Element_trueLiteral parse(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException,
        TdomContentException {
        // Read before the opening tag is matched, so the span starts at that tag.
        final Location currentLocation = source.getLocation();
        matchStartElement(source, name);

        // ethereals inside the element
        final List preEthereals = extractEthereals(source);

        // keep the end location for later
        final Location endLocation = source.getLocation();
        // endLocation was captured first, so it marks the end tag itself.
        matchEndElement(source, name);

        // Created only after both tags have matched, so a malformed element throws before any
        // instance exists or the listener is notified.
        final Element_trueLiteral result = new Element_trueLiteral();

        result.setLocation(currentLocation, endLocation);

        // Ethereals between the tags are kept as preceding ethereals, because the element has no
        // content to hold them.
        if (!preEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(preEthereals);
        }

        // ethereals after the element become trailing ethereals
        final List postEthereals = extractEthereals(source);
        // Consuming these here keeps them from reaching the following sibling.
        if (!postEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        }

        // notify the listener
        if (listener != null) {
            // Notified only after location and ethereals are attached. A null listener is allowed.
            listener.element(result);
        }
        return result;
    }

    // semiparsing

    static Element_trueLiteral[] semiparseStar(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // Ends at the iterator's end or at the first child with a different tag index, and leaves
        // that child in place.
        ArrayList<Element_trueLiteral> result = new ArrayList<>();
        while (lookahead(children, false)) {
            result.add(semiparse(children));
        }
        return result.toArray(new Element_trueLiteral[result.size()]);
    }

    static Element_trueLiteral[] semiparsePlus(LookaheadIterator<? extends Element> children) throws TdomContentException {
        ArrayList<Element_trueLiteral> result = new ArrayList<>();
        // An empty iterator makes semiparse throw TdomContentEndException, so one match is
        // mandatory.
        do {
            result.add(semiparse(children));
        } while (lookahead(children, false));
        return result.toArray(new Element_trueLiteral[result.size()]);
    }

    static @Opt Element_trueLiteral semiparseOptional(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // lookahead peeks without advancing, so a non-matching child stays for the caller.
        if (lookahead(children, false)) {
            return semiparse(children);
        } else {
            return null;
        }
    }

    /**
     * Lookahead function (in a Lookahead Iterator).
     *
     * @param children  The children iterator
     * @param ethereals  ignored
     */
    static boolean lookahead(LookaheadIterator<? extends Element> children, boolean ethereals) {
        // Exhaustion means no match here. Only semiparse turns it into an error.
        if (!children.hasNext()) {
            return false;
        } else if (children.lookahead(0).getTagIndex() == Element_trueLiteral.TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consumes the next child if it is an element of this type, otherwise throws.
     */
    static Element_trueLiteral semiparse(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // Exhaustion raises TdomContentEndException. A child of another type raises
        // TdomContentException with that child's name.
        if (!children.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            Element next = children.lookahead(0);
            if (next.getTagIndex() == Element_trueLiteral.TAG_INDEX) {
                // Peeking already confirmed the tag index, so next() consumes exactly this child
                // and the cast depends on that check.
                return (Element_trueLiteral) children.next();
            } else {
                throw new TdomContentException(null, next.getName());
            }
        }
    }

    /**
     * Infrastructure: Dispatch this TDOM node using a {@link Visitor}
     */
    @Override
    public void host(Visitor _p) {
        // Passing this picks the visit overload for this exact type.
        _p.visit(this);
    }

    /**
     * Infrastructure: Perform a match with a simple matcher of this TDOM node
     */
    @Override
    public void identify(final BaseMatcher _p) {
        // Passing this picks the matcher's action overload for this exact type.
        _p.action(this);
    }

    /**
     * Returns this so the call can be chained.
     */
    public final Element_trueLiteral checkRequiredAttrs() {
        /* No required attributes, nothing to do. */
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo is created on each call.
        return new TypedDTD.ElementInfo(name, Element_trueLiteral.class);
    }
}
