/*
 * Represents the plainInitializer element, a subclass of Element_initializer whose content is
 * exactly one Element_expr child held in elem_1_expr. The child arrives through the direct
 * constructor and setters, through parsing a DOM element or ContentMapping, through parsing a SAX
 * event stream, through decoding, or through semiparsing constructors that take built elements and
 * reject any surplus. Encoding writes only the child and decoding reads only the child back.
 * Static star, plus and optional helpers let a parent's content model consume runs of this element
 * from a SAX stream by name, or from built elements by TAG_INDEX.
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

@Undocumented
public class Element_plainInitializer extends Element_initializer implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Value returned by getTagIndex; the tree lookahead and semiparse compare against it, and the
     * cast in semiparse relies on no other class sharing 61.
     */
    public final static int TAG_INDEX = 61;

    // =================================
    // Individual objects of the content
    // =================================

        /*package*/ Element_expr elem_1_expr;

    // ==================================
    // Parsing stuff:
    // ==================================

    public final static String TAG_NAME       = "plainInitializer";
    public final static String namespaceURI   = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name with an empty namespace, used by the SAX lookahead and by the start and end
     * tag matching in parse.
     */
    public final static NamespaceName name = new NamespaceName("plainInitializer");

    /**
     * Stores the child through set, so the same checkStrict call applies as for later updates.
     */
    public Element_plainInitializer(Element_expr A)  {
        super(name);
        set ( A);


    }

    /**
     * DOM path: the base class takes the DOM element, then the DTD turns it into content that
     * Element_expr.parse reads as the single child.
     */
    private Element_plainInitializer(final org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        super(xml);

        /* Parse content: */

        this.elem_1_expr= Element_expr.parse(DTD.dtd.parseContent(xml), extension, l);
    }

    Element_plainInitializer(final ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        // Unwraps the content mapping to its DOM element and reuses the DOM constructor.
        this(extractElement(xml), extension, l);
    }


    /**
     * Semiparses the single child element from the given elements.
     */
    @SafeVarargs
    private Element_plainInitializer(   TypedAttribute.__PreAtts     preAtts, Element... args) throws TdomContentException  {

        // The __PreAtts marker only sets this signature apart from the public varargs
        // constructors, which both delegate here.
        super(Element_plainInitializer.name);

        // Wraps the arguments so they can be peeked at and consumed in order.
        final LookaheadIterator<Element>    _iter_ = new LookaheadIterator<Element>(args);

        // Consumes the first argument as the Element_expr child, before any surplus check.
        Element_expr  __arg_1__ = Element_expr.semiparse(_iter_);
        set ( __arg_1__);


        // Any element left after the child is rejected with an exception naming the first surplus
        // one; two expressions, for instance, give an exception naming the second.
        if (_iter_.hasNext()) {
            // Only one child element is expected
            throw new TdomContentException(null, _iter_.next().getName());
        }

    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_plainInitializer(Attributes    attrs, Element... args) throws TdomContentException {
        this(TypedAttribute.__preAtts, args);
        // A null attribute set skips attribute initialisation.
        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    @SafeVarargs
    public Element_plainInitializer(   Element... args) throws TdomContentException {
        this(TypedAttribute.__preAtts, args);
    }


    /**
     * Setter
     */
    public void set(Element_expr A) {

        // checkStrict receives a field label along with the value, and its result is what gets
        // stored.
        this.elem_1_expr= checkStrict("elem_1_expr", A);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void encode(EncodingOutputStream output, Extension extension) throws IOException
    {
        // Only the child is written, which matches decode reading back just one Element_expr.
        this.elem_1_expr.encode(false, output, extension);
    }


    static Element_plainInitializer decode(DecodingInputStream i, Extension extension) throws IOException, TdomContentException
    {
        // Rebuilds the element by decoding its single child and passing it to the public
        // constructor.
        return new Element_plainInitializer(Element_expr.decode(i, extension));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
            /* Overrides TypedElement */
    {
        // The snapshot gets one entry, the child element itself.
        snap.add(this.elem_1_expr);

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final int getTagIndex()
            /* implements Element interface */
    {
        return TAG_INDEX;
    }

    /**
     * Get the single sub-element (simple case)
     */
    @Undocumented
    public Element_expr  getElem_1_expr()
    {
        return elem_1_expr;
    }

    /**
     * Set a new value, returning the old one.
     * @return previous value
     */
    @Undocumented
    public Element_expr  setElem_1_expr(Element_expr expr)
    {
        // The old value is read before the overwrite so it can be returned; the new one passes
        // checkStrict under a different label from the one set uses.
        Element_expr _expr_ = getElem_1_expr();
        this.elem_1_expr= checkStrict("newElem_1_expr", expr);
        return _expr_;
    }



    /**
     * Entry point for parent elements; it just runs the DOM constructor.
     */
    static Element_plainInitializer parse(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        return new Element_plainInitializer(xml, extension,  l);
    }

    /**
     * Used by the parse closure; runs the ContentMapping constructor.
     */
    static Element_plainInitializer parse(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        return new Element_plainInitializer(xml, extension,  l);
    }

    private static TypedContent.ParsingConstructor<? extends Element_plainInitializer, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_plainInitializer, Element, Extension, RuntimeException> getParseClosure() {
        // Created on first request and cached, so later calls share one instance; both newInstance
        // variants forward to the static parse overloads.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_plainInitializer, Element, Extension, RuntimeException>() {
            @Override
            public Element_plainInitializer newInstance(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException {
                return Element_plainInitializer.parse(xml, extension, l);
            }
            @Override
            public Element_plainInitializer newInstance(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
                return Element_plainInitializer.parse(s, extension, l);
            }
        };
        return parseClosure;
    }

    /*
     * Lazily created closure for decoding this class.
     */
    private static TypedContent.DecodingConstructor<? extends Element_plainInitializer, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_plainInitializer, Extension, RuntimeException>  getDecodeClosure() {
        // Lazily created and cached like the parse closure, and forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_plainInitializer, Extension, RuntimeException>() {
            @Override
            public Element_plainInitializer  newInstance(DecodingInputStream i, Extension extension) throws IOException, TdomContentException {
                return Element_plainInitializer.decode(i, extension);
            }
        };
        return decodeClosure;
    }

    // =================================================================================
    // Content Parsing Methods
    // =================================================================================

    static Element_plainInitializer[] parseStar(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException

    {
        // Zero or more: each round checks the next start element first, so when none matches the
        // result is an empty array.
        ArrayList<Element_plainInitializer> _array = new ArrayList<Element_plainInitializer>();
        while (lookahead(_in_, extension, false)) {
            Element_plainInitializer item = parse(_in_, extension, l);
            _array.add(item);
        }
        return _array.toArray(new Element_plainInitializer[_array.size()]);
    }

    static Element_plainInitializer[] parsePlus(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException

    {
        ArrayList<Element_plainInitializer> _array = new ArrayList<Element_plainInitializer>();
        // One or more: the first item is parsed without a lookahead, so a stream not starting with
        // this element fails inside parse.
        do {
            Element_plainInitializer item = parse(_in_, extension, l);
            _array.add(item);
        } while (lookahead(_in_, extension, false));

        return _array.toArray(new Element_plainInitializer[_array.size()]);
    }

    static Element_plainInitializer parseOptional(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // Returns null when the next start element is a different one.
        if (lookahead(_in_, extension, false)) {
            return parse(_in_, extension, l);
        } else {
            return null;
        }
    }

    static boolean lookahead(final SAXEventStream  _in_, Extension extension, boolean documentHasEnded)
    {
        // The decision rests on the upcoming start element's name.
        if (_in_.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    @Override
    public  void host(Visitor visitor) {
        // Double dispatch: the static type here picks the visitor's overload for this class.
        visitor.        visit(this);
    }


    public static Element_plainInitializer parse(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag is matched, while the end location is taken before the end
        // tag, so the span runs from the start tag to where the end tag begins.
        final Location location_start = _in_.getLocation();
        matchStartElement(_in_, name);

        // Ethereals right after the start tag are collected before the child is parsed and later
        // attached as preceding ethereals.
        final List precedingEthereals = extractEthereals(_in_);

        // Parse single-element content

            Element_expr A = Element_expr.parse(_in_, extension, l);
        // Exactly one Element_expr has been read just above, with no lookahead.
        final Location location_end = _in_.getLocation();
        matchEndElement(_in_, name);

        // The element is built only after the end tag has matched, and goes through the public
        // constructor and so through set.
        final Element_plainInitializer item = new Element_plainInitializer(A);
        item.setLocation(location_start, location_end);

        // Set preceding ethereals, if any:
        if (!precedingEthereals.isEmpty()) {
            item.getPrecedingEthereals().addAll(precedingEthereals);
        }

        // Set trailing ethereals, if any:
        final List _trailingEthereals____ = extractEthereals(_in_);
        // Ethereals read after the end tag are kept on this element as trailing ones.
        if (!_trailingEthereals____.isEmpty()) {
            item.getEtherealContainer().getTrailingEthereals().addAll(_trailingEthereals____);
        }

        // Notify listener:
        if (l != null) {
            // The listener is notified last, with location and ethereals already set.
            l.element(item);
        }
        return item;
    }

    static Element_plainInitializer[] semiparseStar(final LookaheadIterator<? extends Element> trees)
        throws TdomContentException
    {
        // Tree counterpart of parseStar: collects consecutive built elements with TAG_INDEX,
        // stopping at the first other one.
        ArrayList<Element_plainInitializer> _array = new ArrayList<Element_plainInitializer>();
        while (lookahead(trees, false)) {
            Element_plainInitializer item = semiparse(trees);
            _array.add(item);
        }
        return _array.toArray(new Element_plainInitializer[_array.size()]);
    }

    static Element_plainInitializer[] semiparsePlus(final LookaheadIterator<? extends Element> trees)
        throws TdomContentException
    {
        ArrayList<Element_plainInitializer> _array = new ArrayList<Element_plainInitializer>();
        // Tree counterpart of parsePlus: the first semiparse runs without a check, so an empty or
        // mismatched start raises an exception.
        do {
            Element_plainInitializer item = semiparse(trees);
            _array.add(item);
        } while (lookahead(trees, false));

        return _array.toArray(new Element_plainInitializer[_array.size()]);
    }

    @Opt
    static Element_plainInitializer semiparseOptional(final LookaheadIterator<? extends Element> trees)
            throws TdomContentException
    {
        // Returns null and leaves the iterator in place when the next element is something else.
        if (lookahead(trees, false)) {
            return semiparse(trees);
        } else {
            return null;
        }
    }

    static boolean lookahead(final LookaheadIterator<? extends Element> trees, boolean mixedContent)
    {
        // hasNext is checked first, so lookahead(0) is only called while an element remains.
        if (trees.hasNext()
                &&
                trees.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true ;
        } else {
            return false;
        }
    }

    static Element_plainInitializer semiparse(final LookaheadIterator<? extends Element> trees)
        throws TdomContentException
    {
        // An exhausted iterator is reported with TdomContentEndException, apart from the
        // wrong-element case.
        if (!trees.hasNext()) {
            throw new TdomContentEndException(null);
        }
        final Element next = trees.lookahead(0);
        // The element is only peeked at; next() consumes it after the tag index matches, and a
        // mismatch throws naming the element found.
        if (next.getTagIndex() == TAG_INDEX) {
            return (Element_plainInitializer)trees.next();
        } else {
            throw new TdomContentException(null, next.getName());
        }
    }

    // =================================================================================
    // (End of Content Parsing Methods)
    // =================================================================================

    /**
     * Dispatches to the matcher.
     */
    @Override
    public void identify (BaseMatcher identifier)
    {
        // Like host, lets the matcher pick its overload for this class.
        identifier.action(this);
    }


    public final Element_plainInitializer checkRequiredAttrs() {
        // Makes no attribute checks and returns this, so calls can be chained.
        return this;
    }




    /**
     * Extract declaration information
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on each call, pairing the element's name with its class.
        return new TypedDTD.ElementInfo(Element_plainInitializer.name, Element_plainInitializer.class);
    }

}
