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
 * Element Class for XML Tag "transientModifier" in XML Namespace "".
 * <p>Content model: empty</p>
 */
@Undocumented
public class Element_transientModifier extends Element_simpleModifier implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Returned by getTagIndex and compared in the iterator lookahead and in semiparse. The cast in
     * semiparse relies on no other element class returning 30.
     */
    public static final int TAG_INDEX = 30;
    public static final String TAG_NAME = "transientModifier";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Constant for a pre-created instance of {@link NamespaceName}, to avoid repeated allocations.
     */
    public static final NamespaceName name = new NamespaceName("transientModifier");

    /**
     * Stays null until getParseClosure first runs, then is kept for later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_transientModifier, Element, Extension, RuntimeException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_transientModifier, Extension, RuntimeException> decodeClosure = null;

    /**
     * The element has empty content and no attributes, so a bare instance is already complete.
     * set() is the same no-op hook the semiparsing constructor calls.
     */
    public Element_transientModifier() {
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
    private Element_transientModifier(org.w3c.dom.Element __node, final Extension __ext, TypedNode.ParseListener<Element> _l) throws TdomContentException {
        // The extension and the listener go unused here, so this path raises no listener event,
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
    Element_transientModifier(ContentMapping content, final Extension __ext, TypedNode.ParseListener<Element> _l) throws TdomContentException {
        // Delegates to the DOM constructor with the element that extractElement takes out of the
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
    private Element_transientModifier(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... children) throws TdomContentException {
        // The __PreAtts marker keeps this signature apart from the public varargs constructor,
        // which delegates here.
        super(name);
        // Throws TdomContentException if any child is passed, because the content model is empty.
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
    public Element_transientModifier(Attributes decls, TypedSubstantial<Extension> ... children) throws TdomContentException {
        // Children are checked before attributes, so non-empty content fails even when decls is
        // given.
        this(TypedAttribute.__preAtts, children);
        // Init the attributes safe (no action needed otherwise)
        if (decls != null) {
            // A null decls skips attribute handling entirely.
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
    public Element_transientModifier(TypedSubstantial<Extension>... children) throws TdomContentException {
        // Behaves like the Attributes constructor called with null decls.
        this(TypedAttribute.__preAtts, children);
    }

    public void set() {
        return;
    }

    /**
     * Nothing is written because the element carries no data. decode must stay in step and read
     * nothing as well.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension __ext) throws IOException {
    }

    /**
     * Reads no bytes, matching encode, and returns a new instance on every call.
     */
    static Element_transientModifier decode(DecodingInputStream in, final Extension __ext) throws IOException, TdomContentException {
        Element_transientModifier __node = new Element_transientModifier();
        return __node;
    }

    /**
     * Nothing to add, since there are no children to record.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children) {
        return;
    }

    @Override
    public final int getTagIndex() {
        return Element_transientModifier.TAG_INDEX;
    }

    /**
     * Parsing from the given {@link org.w3c.dom.Element}. <br>The precondition is: {@code source.getTagName().equals(TAG_NAME)}; however, this precondition is not checked.
     */
    static Element_transientModifier parse(org.w3c.dom.Element __elem, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        /* uses private constructor */
        return new Element_transientModifier(__elem, ext, listener);
    }

    static Element_transientModifier parse(ContentMapping content, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        /* uses package-private constructor */
        return new Element_transientModifier(content, ext, listener);
    }

    /**
     * Accessor for the {@link #parseClosure ParseClosure}
     *
     * @return parsingClosure
     */
    static TypedContent.ParsingConstructor<? extends Element_transientModifier, Element, Extension, RuntimeException> getParseClosure() {
        // Built on first request. Both newInstance overloads only forward to the matching static
        // parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_transientModifier, Element, Extension, RuntimeException>() {
                @Override
                public Element_transientModifier newInstance(ContentMapping _stream, Extension _c, TypedNode.ParseListener<Element> _l) throws TdomContentException {
                    return Element_transientModifier.parse(_stream, _c, _l);
                }

                @Override
                public Element_transientModifier newInstance(SAXEventStream _stream, Extension _c, TypedNode.ParseListener<Element> _l)
                    throws TdomXmlException, TdomContentException {
                    return Element_transientModifier.parse(_stream, _c, _l);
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
    static TypedContent.DecodingConstructor<? extends Element_transientModifier, Extension, RuntimeException> getDecodeClosure() {
        // Same lazy pattern as getParseClosure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_transientModifier, Extension, RuntimeException>() {
                @Override
                public Element_transientModifier newInstance(DecodingInputStream _source, Extension _ext) throws IOException, TdomContentException {
                    return Element_transientModifier.decode(_source, _ext);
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
    static Element_transientModifier[] parseStar(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // If nothing matches, the result is an empty array, never null.
        ArrayList<Element_transientModifier> result = new ArrayList<>();
        while (lookahead(source, ext, false)) {
            result.add(parse(source, ext, listener));
        }
        return result.toArray(new Element_transientModifier[result.size()]);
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
    static Element_transientModifier[] parsePlus(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_transientModifier> result = new ArrayList<>();
        // The first element is required. parse runs once before any lookahead, so a missing
        // element fails inside parse instead of yielding an empty array.
        do {
            result.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return result.toArray(new Element_transientModifier[result.size()]);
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
    static Element_transientModifier parseOptional(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Returns null and consumes nothing when the next start element is not transientModifier.
        if (lookahead(source, ext, false)) {
            return parse(source, ext, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the start element name decides the result. ext and ethereals are ignored.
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
    public static Element_transientModifier parse(SAXEventStream source, final Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Read before the start tag is matched, so the recorded span begins at the opening tag.
        final Location currentLocation = source.getLocation();
        matchStartElement(source, name);

        // ethereals inside the element
        final List preEthereals = extractEthereals(source);

        // keep the end location for later
        final Location endLocation = source.getLocation();
        // endLocation was read before this match, so it points at the end tag rather than past it.
        matchEndElement(source, name);

        // The instance is built only after both tags have matched. A malformed element therefore
        // throws before any object exists or the listener is told.
        final Element_transientModifier result = new Element_transientModifier();

        result.setLocation(currentLocation, endLocation);

        // Ethereals between the tags become preceding ethereals, because an empty element has no
        // content to hold them.
        if (!preEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(preEthereals);
        }

        // ethereals after the element become trailing ethereals
        final List postEthereals = extractEthereals(source);
        // Ethereals after the end tag are consumed here, so the next sibling does not receive
        // them.
        if (!postEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        }

        // notify the listener
        if (listener != null) {
            // Called last, once location and ethereals are attached. A null listener is allowed.
            listener.element(result);
        }
        return result;
    }

    // semiparsing

    static Element_transientModifier[] semiparseStar(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // Stops at the end or at the first child with another tag index, and leaves that child
        // unconsumed.
        ArrayList<Element_transientModifier> result = new ArrayList<>();
        while (lookahead(children, false)) {
            result.add(semiparse(children));
        }
        return result.toArray(new Element_transientModifier[result.size()]);
    }

    static Element_transientModifier[] semiparsePlus(LookaheadIterator<? extends Element> children) throws TdomContentException {
        ArrayList<Element_transientModifier> result = new ArrayList<>();
        // With no children left, semiparse throws TdomContentEndException, so at least one match
        // is required.
        do {
            result.add(semiparse(children));
        } while (lookahead(children, false));
        return result.toArray(new Element_transientModifier[result.size()]);
    }

    static @Opt Element_transientModifier semiparseOptional(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // lookahead only peeks, so a non-matching child is left for the caller.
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
        // An exhausted iterator counts as no match here. Only semiparse treats it as an error.
        if (!children.hasNext()) {
            return false;
        } else if (children.lookahead(0).getTagIndex() == Element_transientModifier.TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consumes the next child if it is an element of this type, otherwise throws.
     */
    static Element_transientModifier semiparse(LookaheadIterator<? extends Element> children) throws TdomContentException {
        // Running out of children raises TdomContentEndException. A wrong child raises
        // TdomContentException carrying that child's name.
        if (!children.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            Element next = children.lookahead(0);
            if (next.getTagIndex() == Element_transientModifier.TAG_INDEX) {
                // The child was checked by peeking, so next() consumes exactly that child. The
                // cast depends on the tag index test.
                return (Element_transientModifier) children.next();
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
        // Passing this selects the visit overload for this exact type.
        _p.visit(this);
    }

    /**
     * Infrastructure: Perform a match with a simple matcher of this TDOM node
     */
    @Override
    public void identify(final BaseMatcher _p) {
        // Passing this selects the matcher's action overload for this exact type.
        _p.action(this);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public final Element_transientModifier checkRequiredAttrs() {
        /* No required attributes, nothing to do. */
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on every call.
        return new TypedDTD.ElementInfo(name, Element_transientModifier.class);
    }
}
