/*
 * Represents the empty "parent" element of a typed document tree and builds instances of it from
 * several sources: a SAX event stream, a DOM element or content mapping, an iterator over already
 * built elements, and a binary decoding stream. Stream parsing matches the start and end tag,
 * attaches the ethereal nodes found inside and after them to the new instance, and only then
 * notifies the optional parse listener. The star, plus and optional variants wrap a single parse
 * or semiparse in a lookahead that tests either the tag name or the tag index. Lazily created
 * closures expose the parse and decode entry points, while host and identify hand the instance to
 * a visitor or matcher.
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
 * Because encode writes nothing and decode reads nothing, the location and ethereals that stream
 * parsing attaches to an instance are not carried through the binary form.
 */
@User
public class Element_parent
    extends
    Element_axisName
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Index of this tag in the tag enumeration vector.
     */
    public static final int                 TAG_INDEX           = 21;

    /**
     * Name of this tag in the schema.
     */
    public static final String              TAG_NAME            = "parent";

    /**
     * Namespace URI.
     */
    static final String                     namespaceURI        = "";

    /**
     * Prefix in the schema.
     */
    static final String                     prefix              = "";

    /**
     * Local name in the schema.
     */
    static final String                     localName           = "";

    /**
     * (Namespace) Name.
     */
    public static final NamespaceName       name                = new NamespaceName("parent");

    /**
     * Parsing constructor.
     */
    private static TypedContent.ParsingConstructor<? extends Element_parent,
        Element, Extension, RuntimeException> parseClosure = null;
    /**
     * Decoding constructor.
     */
    private static TypedContent.DecodingConstructor<? extends Element_parent, Extension, RuntimeException> decodeClosure = null;

    /**
     * Default constructor (empty TreeGrammar element).
     */
    public Element_parent() {
        // The same NamespaceName object given to the base class is the one that lookahead,
        // matchStartElement and matchEndElement test tags against.
        super(name);
        // set has an empty body, so this call does nothing unless a subclass overrides it, and an
        // override would run before that subclass's own field initialisers.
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
    private Element_parent(@Opt org.w3c.dom.Element element, @Opt Extension extension, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // Only the DOM element reaches the base class; the extension and listener arguments are
        // not read here, as the warning above requires, and set is not called on this path.
        super(element);
    }

    /**
     * Mapping constructor.
     * 
     * @throws TdomContentException
     *             if required attributes are missing etc.
     */
    Element_parent(ContentMapping mapping, @Opt Extension extension, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // extractElement yields the DOM element for the mapping, so mapping-based and DOM-based
        // construction end in the same private constructor.
        this(extractElement(mapping), extension, parseListener);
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
    private Element_parent(@Opt TypedAttribute.__PreAtts preAtts, @Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        super(name);
        // content goes to semiparseEmpty before set runs, so an exception from that call leaves
        // set uncalled; preAtts itself is not read.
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
    public Element_parent(@Opt Attributes attributes, @Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        // The shared __preAtts value stands in for the SAX attributes here; those are applied
        // separately once the object is built.
        this(TypedAttribute.__preAtts, content);
        // A null attributes argument skips initAttrsSafe, leaving the instance exactly as the
        // plain constructor would.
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
    public Element_parent(@Opt TypedSubstantial<Extension>... content)
        throws TdomContentException {
        // A call with no arguments resolves to the no-arg constructor, not this one, because Java
        // prefers a non-varargs match; only explicit content, even an empty array, arrives here.
        this(TypedAttribute.__preAtts, content);
    }

    /**
     * Called by the default and semiparsing constructors but not by the DOM constructor.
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
     * @return an instance of Element_parent
     * @throws IOException
     */
    static Element_parent decode(DecodingInputStream stream, Extension ext)
        throws IOException, TdomContentException {
        // Nothing is read from the stream, mirroring encode, which writes nothing, so the stream
        // position is the same before and after decoding.
        return new Element_parent();
    }

    /**
     * Contributes no entries to out, consistent with encode writing nothing for this element.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {}

    @Override
    public final int getTagIndex() {
        // The iterator-based lookahead and semiparse compare against this value, and semiparse's
        // cast holds only while no other element class returns 21.
        return TAG_INDEX;
    }

    static Element_parent parse(@Opt org.w3c.dom.Element mapping, @Opt Extension ext,
        @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // DOM input goes straight to the private constructor, so neither set nor the location and
        // ethereal handling of the SAX parse is applied.
        return (new Element_parent(mapping, ext, parseListener));
    }

    static Element_parent parse(@Opt ContentMapping mapping,
        @Opt Extension ext, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException {
        // Routed through the mapping constructor, which extracts the DOM element before
        // delegating.
        return (new Element_parent(mapping, ext, parseListener));
    }

    static TypedContent.ParsingConstructor<? extends Element_parent, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is built on the first request and kept in the static field, so every later
        // call returns that same object.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_parent,
                Element, Extension, RuntimeException>() {
                @Override
                public Element_parent newInstance(
                    ContentMapping mapping,
                    Extension ext,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException {
                    return (Element_parent.parse(mapping, ext, parseListener));
                }

                @Override
                public Element_parent newInstance(
                    SAXEventStream saxes,
                    Extension ext,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException, TdomXmlException {
                    // A SAX stream is sent to the public stream parse, the only path that records
                    // location and ethereals.
                    return (Element_parent.parse(saxes, ext, parseListener));
                }
            };
        }
        return (parseClosure);
    }

    static TypedContent.DecodingConstructor<? extends Element_parent, Extension, RuntimeException> getDecodeClosure() {
        // Cached the same way as parseClosure: built once, then returned from the field.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_parent,
                Extension, RuntimeException>() {
                @Override
                public Element_parent newInstance(DecodingInputStream mapping,
                    Extension ext)
                    throws IOException, TdomContentException {
                    return (Element_parent.decode(mapping, ext));
                }
            };
        }
        return (decodeClosure);
    }

    static Element_parent[] parseStar(@Opt SAXEventStream mapping,
        @Opt Extension ext, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        @SuppressWarnings("hiding")
        List<Element_parent> result = new ArrayList<Element_parent>();
        // Zero matches is allowed: if the first lookahead fails, the loop body never runs and an
        // empty array comes back.
        while (lookahead(mapping, ext, false))
            result.add(parse(mapping, ext, parseListener));
        return (result.toArray(
            new Element_parent[result.size()]));
    }

    static Element_parent[] parsePlus(@Opt SAXEventStream mapping,
        @Opt Extension ext, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        @SuppressWarnings("hiding")
        List<Element_parent> result = new ArrayList<Element_parent>();
        // parse runs before any lookahead, so at least one element is required and the first parse
        // must succeed; further elements are taken while the lookahead keeps matching.
        do
            result.add(parse(mapping, ext, parseListener));
        while (lookahead(mapping, ext, false));
        return (result.toArray(
            new Element_parent[result.size()]));
    }

    static Element_parent parseOptional(@Opt SAXEventStream mapping,
        @Opt Extension ext, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException {
        // Gives null rather than an empty result when the next start element does not carry this
        // name.
        return (lookahead(mapping, ext, false)
            ? parse(mapping, ext, parseListener)
            : null);
    }

    static boolean lookahead(SAXEventStream mapping, @Opt Extension ext,
        boolean dummy) {
        // Only the element name decides the answer; ext and the boolean play no part.
        if (mapping.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_parent parse(SAXEventStream mapping,
        @Opt Extension ext, @Opt TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException, TdomXmlException {
        // The start location is captured before the start tag is matched, so it marks where the
        // element begins.
        @SuppressWarnings("hiding")
        Location start_position = mapping.getLocation();
        matchStartElement(mapping, name);
        // The only contained substructures in an empty content are
        // ethereal elements which are mapped onto the "inter"
        // positions..
        List precedingEthereals = extractEthereals(mapping);
        // Taken after the inner ethereals were consumed and before the end tag is matched, so the
        // recorded span stops where the end tag starts.
        Location end_position = mapping.getLocation();
        matchEndElement(mapping, name);
        // The instance is created only after both tags matched, so a failing match leaves no
        // object behind and the listener is never reached.
        Element_parent result = new Element_parent();
        result.setLocation(start_position, end_position);
        /*
         * Completeness of the content. (Only a standard empty assignment.)
         */
        {
            if (!precedingEthereals.isEmpty()) {
                // Ethereals found between the tags become the element's preceding ethereals, the
                // inter position described above.
                result.getPrecedingEthereals().addAll(precedingEthereals);
            }
            // Extracted only after the end tag, so ethereals following the element are attached to
            // it as trailing ones.
            final List trailingEthereals = extractEthereals(mapping);
            if (!trailingEthereals.isEmpty()) {
                result.getEtherealContainer().getTrailingEthereals()
                    .addAll(trailingEthereals);
            }
        }
        // The listener receives the finished element with location and all ethereals already set;
        // a null listener is skipped.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_parent[] semiparseStar(LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        List<Element_parent> result = new ArrayList<Element_parent>();
        // Stops at the first element with another tag index or when the iterator runs out; if none
        // match, the array is empty.
        while (lookahead(_it_, false))
            result.add(semiparse(_it_));
        return (result.toArray(
            new Element_parent[result.size()]));
    }

    static Element_parent[] semiparsePlus(LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        List<Element_parent> result = new ArrayList<Element_parent>();
        // semiparse runs once unconditionally, so an exhausted iterator throws
        // TdomContentEndException and a different first element throws TdomContentException.
        do
            result.add(semiparse(_it_));
        while (lookahead(_it_, false));
        return (result.toArray(
            new Element_parent[result.size()]));
    }

    static @Opt
    Element_parent semiparseOptional(LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        // Null when the next element is absent or has another tag index, and in that case the
        // iterator is not advanced.
        return (lookahead(_it_, false) ? semiparse(_it_) : null);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> _it_,
        boolean dummy) {
        // hasNext is checked first so an exhausted iterator answers false instead of failing on
        // the peek at position 0.
        return _it_.hasNext()
            && (_it_.lookahead(0).getTagIndex()
                == TAG_INDEX);
    }

    static Element_parent semiparse(LookaheadIterator<? extends Element> _it_)
        throws TdomContentException {
        @SuppressWarnings("hiding")
        Element result;
        // An exhausted iterator is reported with the end-specific exception, kept apart from the
        // wrong-element case below.
        if (!_it_.hasNext()) throw new TdomContentEndException(null);
        result = _it_.lookahead(0);
        // Only a matching index advances the iterator and casts; with any other index the element
        // stays in place and the exception names it.
        if (result.getTagIndex() == TAG_INDEX) return ((Element_parent) _it_.next());
        throw new TdomContentException(null, result.getName());
    }

    @Override
    public void host(Visitor visitor) {
        // Overload resolution on the static type Element_parent selects the visitor method for
        // this element, giving double dispatch.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Same dispatch for matchers: the action overload for Element_parent is chosen at compile
        // time.
        matcher.action(this);
    }

    public final Element_parent checkRequiredAttrs() {
        // Nothing is checked; returning this lets the call be chained after construction.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh ElementInfo on every call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_parent.class);
    }
}
