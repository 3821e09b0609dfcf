package eu.lorbevio.tools.metajava.tdom;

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

/**
 * Implementation of the TDOM element <code>&lt;typeLiteral&gt;</code>, which is declared as:
 *
 * <pre>
 * <code><b>&lt;!ELEMENT typeLiteral (builtinType)&gt;</b></code>
 * </pre>
 */
@Undocumented
public class
Element_typeLiteral
    extends Element_literal
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * This is the TAG Index (serial number in the DTD object) of this element type.
     */
    public static final int TAG_INDEX = 177;

    /**
     * The element field (cardinality 1) <b>elem_1_builtinType</b>:
     * <code>&lt;{@link Element_builtinType}&gt;</code>
     */
    Element_builtinType elem_1_builtinType;

    /**
     * This is the TDOM tag name of this element type.
     */
    public static final String TAG_NAME = "typeLiteral";


    /**
     * This is the TDOM (XML) namespace URI of this element type.
     */
    public static final String namespaceURI = "";

    static final String prefix = "";


    static final String localName = "";

    /**
     * The element name of this element type as it appears in an XML instance document.
     */
    public static final NamespaceName name = new NamespaceName("typeLiteral");

    /**
     * Full constructor, taking a list of the element field objects.
     * @param elem_1_builtinType
     * the value of the element field {@link #elem_1_builtinType}<br/>
     * element type {@link Element_builtinType}
     */
    public
    Element_typeLiteral(
            Element_builtinType elem_1_builtinType) {
        super(name);
        set(elem_1_builtinType);
    }

    /**
     * Parsing constructor, parsing the content from the given DOM model element.
     * @param elem
     * The XML element to parse
     * @param extension
     * An optional {@link Extension} defining hooks invoked during processing of the content <em>before</em> any actual
     * parsing is done, so errors in the content <em>may</em> be caught as <code>RuntimeException</code> s.
     * This is not the way attribute/element processing is usually enhanced, but it <em>may</em> make sense for
     * experiments, especially on a meta-level. It may be <code>null</code>.
     * @throws TdomContentException
     * for errors within the XML content or attributes.
     */
    private
    Element_typeLiteral(
            org.w3c.dom.Element elem,
            Extension extension,
            TypedNode.ParseListener<Element> _parselistener)
        throws TdomContentException {
        // The node is built from the DOM element itself, and its child is then read from the
        // content mapping produced for it.
        super(elem);
        ContentMapping _contentmap = DTD.dtd.parseContent(elem);
        // The whole mapping is passed on rather than one indexed entry of it, since the model
        // (builtinType) has a single particle.
        this.elem_1_builtinType = Element_builtinType.parse(_contentmap, extension, _parselistener);
    }

    /**
     * Entry point for the content-mapping path. The element is extracted from the mapping and
     * handed to the DOM constructor, so both paths parse the same way.
     */
    Element_typeLiteral(
            ContentMapping _contentmap,
            Extension extension,
            TypedNode.ParseListener<Element> _parselistener)
        throws TdomContentException {
        this(extractElement(_contentmap), extension, _parselistener);
    }

    /**
     * Shared body of the public semiparsing constructors. The marker parameter keeps this overload
     * apart from the public Element... one. Exactly one builtinType child is expected.
     */
    @SafeVarargs
    private
    Element_typeLiteral(
            TypedAttribute.__PreAtts __preAtts,
            Element... elementNodes)
        throws TdomContentException {
        super(name);
        // Children are consumed through a lookahead iterator, so the check below sees only what
        // semiparse left.
        Iterators.MultipleLookaheadIterator<? extends Element> _children =
                new Iterators.MultipleLookaheadIterator<Element>(elementNodes);
        set(
            Element_builtinType.semiparse(_children));
        // Any element after the single builtinType is rejected, naming the first surplus one.
        if (_children.hasNext()) {
            throw new TdomContentException(null, _children.next().getName());
        }
    }

    /**
     * Public semiparsing entry with attributes. Content is checked first. The attributes are
     * applied only when atts is not null, so a null atts gives an element without attributes.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_typeLiteral(
            Attributes atts /* nullable */,
            Element... elementNodes)
        throws TdomContentException {
        this(TypedAttribute.__preAtts, elementNodes);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Semiparsing entry without attributes. It accepts the same single child as the constructor
     * above.
     */
    @SafeVarargs
    public
    Element_typeLiteral(
            Element... elementNodes)
        throws TdomContentException {
        this(TypedAttribute.__preAtts, elementNodes);
    }

    /**
     * Bulk modifier, replacing the content of all (!) element fields by the corresponding given values.
     * @param elem_1_builtinType
     * the new value for element field {@link #elem_1_builtinType}<br/>
     * element type {@link Element_builtinType}
     */
    public void
            set(
                    Element_builtinType elem_1_builtinType) {
        this.elem_1_builtinType = checkStrict("elem_1_builtinType", elem_1_builtinType);
    }

    @Override
    public final void
            encode(
                    EncodingOutputStream _eos,
                    Extension extension)
        throws IOException {
        // The single child is the whole encoded content, and decode reads it back the same way.
        this.elem_1_builtinType.encode(false, _eos, extension);
    }

    static Element_typeLiteral
            decode(
                    DecodingInputStream _dis,
                    Extension extension)
        throws IOException, TdomContentException {
        // The decoded child goes through the full constructor and its checks.
        return new Element_typeLiteral(
                Element_builtinType.decode(_dis, extension));
    }

    @Override
    public void
            __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // The only child is the builtinType.
        snapshot.add(this.elem_1_builtinType);
    }

    /**
     * Returns the same value as TAG_INDEX. The case labels in lookahead and semiparse use it too,
     * so all four must stay equal.
     */
    @Override
    public final int
            getTagIndex() {
        return 177;
    }

    /**
     * Getter for the element field <b>elem_1_builtinType</b> <br/>
     * element type {@link Element_builtinType}
     * @return
     * the current value of the element field {@link #elem_1_builtinType elem_1_builtinType}
     */
    @Undocumented
    public Element_builtinType
            getElem_1_builtinType() {
        return elem_1_builtinType;
    }

    /**
     * Setter for the element field <b>elem_1_builtinType</b> <br/>
     * element type {@link Element_builtinType}
     * @param newElem_1_builtinType
     * The new value for the element field {@link #elem_1_builtinType elem_1_builtinType}
     * @return
     * the previous value of the element field {@link #elem_1_builtinType elem_1_builtinType}
     */
    @Undocumented
    public Element_builtinType
            setElem_1_builtinType(
                    Element_builtinType newElem_1_builtinType) {
        // The old value is read before the new one is checked and stored, and it is returned to
        // the caller.
        Element_builtinType old_elem_1_builtinType = getElem_1_builtinType();
        this.elem_1_builtinType = checkStrict("newElem_1_builtinType", newElem_1_builtinType);
        return old_elem_1_builtinType;
    }

    /**
     * Parses an instance of this element type from the given DOM model element.
     * @param element
     * The DOM object (XML element node) to be parsed.
     * @param extension
     * An optional {@link Extension} defining hooks invoked during processing of the content <em>before</em> any actual
     * parsing is done, so errors in the content <em>may</em> be caught as <code>RuntimeException</code> s.
     * This is not the way attribute/element processing is usually enhanced, but it <em>may</em> make sense for
     * experiments, especially on a meta-level.
     * @throws TdomContentException
     * for errors within the XML content or attributes.
     */
    static Element_typeLiteral
            parse(
                    org.w3c.dom.Element element,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomContentException {
        return new Element_typeLiteral(element, extension, _parselistener);
    }

    static Element_typeLiteral
            parse(
                    ContentMapping _contentmap,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomContentException {
        return new Element_typeLiteral(_contentmap, extension, _parselistener);
    }

    /**
     * The closure is created on first request and reused afterwards. Each newInstance method
     * delegates to the static parse overload for its input kind.
     */
    static TypedContent.ParsingConstructor<? extends Element_typeLiteral, Element, Extension, RuntimeException>
            getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_typeLiteral, Element, Extension, RuntimeException>() {
                @Override
                public Element_typeLiteral
                        newInstance(
                                ContentMapping _contentmap,
                                Extension extension,
                                TypedNode.ParseListener<Element> _parselistener)
                                    throws TdomContentException {
                    return Element_typeLiteral.parse(_contentmap, extension, _parselistener);
                }

                @Override
                public Element_typeLiteral
                        newInstance(
                                SAXEventStream _es,
                                Extension extension,
                                TypedNode.ParseListener<Element> _parselistener)
                                    throws TdomXmlException, TdomContentException {
                    return Element_typeLiteral.parse(_es, extension, _parselistener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_typeLiteral, Element, Extension, RuntimeException>
            parseClosure = null;


    /**
     * Created on first request and then reused, like the parse closure. It delegates to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_typeLiteral, Extension, RuntimeException>
            getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_typeLiteral, Extension, RuntimeException>() {
                @Override
                public Element_typeLiteral
                        newInstance(
                                DecodingInputStream _dis,
                                Extension extension)
                                    throws IOException, TdomContentException {
                    return Element_typeLiteral.decode(_dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_typeLiteral, Extension, RuntimeException>
            decodeClosure = null;

    static Element_typeLiteral[]
            parseStar(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        // Collects consecutive typeLiteral elements while the next start tag matches. If none
        // matches, the result is an empty array.
        List<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        while (lookahead(_es, extension, /* extensionMandatory= */false)) {
            list.add(parse(_es, extension, _parselistener));
        }
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    static Element_typeLiteral[]
            parsePlus(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        List<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // The first element is parsed without lookahead, so at least one is required. Further ones
        // are taken while the next start tag matches.
        do {
            list.add(parse(_es, extension, _parselistener));
        }
        while (lookahead(_es, extension, /* extensionMandatory= */false));
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    static Element_typeLiteral
            parseOptional(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        // Returns null and consumes nothing when the next start tag is not typeLiteral.
        if (lookahead(_es, extension, /* extensionMandatory= */false)) {
            return parse(_es, extension, _parselistener);
        }
        return null;
    }

    static
    boolean
            lookahead(
                    SAXEventStream _es,
                    Extension extension,
                    boolean extensionMandatory) {
        // The decision rests only on the name of the next start tag.
        if (_es.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Parses this element type from the given SAX event stream.
     * @param _es
     * The event stream to parse from. Assumes that the next tag is the start tag of this element type.
     * @param extension
     * An optional {@link Extension} defining hooks invoked during processing of the content <em>before</em> any actual
     * parsing is done, so errors in the content <em>may</em> be caught as <code>RuntimeException</code> s.
     * This is not the way attribute/element processing is usually enhanced, but it <em>may</em> make sense for
     * experiments, especially on a meta-level.
     * @throws TdomContentException
     * for errors within the XML content details.
     * @throws TdomXmlException
     * for XML related errors (like failures in the stream processing or SAX driver).
     */
    public static Element_typeLiteral
            parse(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag is consumed. The stored range therefore runs from the start tag up to the
        // end tag.
        Location start_location = _es.getLocation();
        matchStartElement(_es, name);
        // Ethereal items right after the start tag are attached below as preceding ethereals of
        // this node.
        List precEth = extractEthereals(_es);
        // parse content
        Element_builtinType elem_1_builtinType =
            Element_builtinType.parse(_es, extension, _parselistener);
        Location end_location = _es.getLocation();
        matchEndElement(_es, name);
        // Building through the full constructor applies the same checks as direct construction.
        Element_typeLiteral _node = new Element_typeLiteral(
            elem_1_builtinType);
        _node.setLocation(start_location, end_location);
        if (!precEth.isEmpty()) {
            _node.getPrecedingEthereals().addAll(precEth);
        }
        // Ethereal items after the end tag are stored as trailing ethereals of this node.
        List trailingEth = extractEthereals(_es);
        if (!trailingEth.isEmpty()) {
            _node.getEtherealContainer().getTrailingEthereals().addAll(trailingEth);
        }
        // The listener is called last, so it sees the node with its location and ethereals
        // attached. A null listener is allowed.
        if (_parselistener != null) {
            _parselistener.element(_node);
        }
        return _node;
    }

    static Element_typeLiteral[]
            semiparseStar(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        // Takes consecutive typeLiteral elements from the iterator. It stops at the first other
        // element or at the end, leaving that element unconsumed.
        List<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        while (lookahead(_it, /* extensionMandatory= */false)) {
            list.add(semiparse(_it));
        }
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    static Element_typeLiteral[]
            semiparsePlus(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        List<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // At least one element is required, because the first semiparse call throws if none is
        // there.
        do {
            list.add(semiparse(_it));
        }
        while (lookahead(_it, /* extensionMandatory= */false));
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    @Opt
    static Element_typeLiteral
            semiparseOptional(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        // Returns null and consumes nothing when the next element is not a typeLiteral element.
        if (lookahead(_it, /* extensionMandatory= */false)) {
            return semiparse(_it);
        }
        return null;
    }

    static
    boolean
            lookahead(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it,
                    boolean extensionMandatory) {
        // An exhausted iterator maps to -1, which matches no tag index, so the result is false.
        switch (_it.hasNext() ? _it.lookahead(0).getTagIndex() : -1) {
            case 177:
                return true;
            default:
                return false;
        }
    }

    /**
     * Semiparsing method for this element type, taking the next element from the given iterator over
     * already constructed TDOM elements.
     * @param _it
     * iterator over the content children. Assumes that the next item is for this element type.
     * @throws TdomContentException
     * if the iterator is exhausted or the next element is not of this element type.
     */
    static Element_typeLiteral
            semiparse(
                    Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        // An exhausted iterator is reported with TdomContentEndException, separately from a wrong
        // element.
        if (!_it.hasNext()) {
            throw new TdomContentEndException(null);
        }
        // The element is only inspected here and is consumed only on a match. After a mismatch the
        // iterator still points at it.
        Element element = _it.lookahead(0);
        switch (element.getTagIndex()) {
            case 177:
                // Tag index 177 belongs to this class, so the cast succeeds.
                return (Element_typeLiteral)_it.next();
            default:
                throw new TdomContentException(null, element.getName());
        }
    }

    @Override
    public void
            host(
                    Visitor visitor) {
        // Double dispatch: the visit overload for this class is chosen at compile time.
        visitor.visit(this);
    }

    @Override
    public void
            identify(
                    BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Auxiliary method; this element type has no required attributes, so it returns this instance unchanged.
     */
    public final Element_typeLiteral
            checkRequiredAttrs() {
        return this;
    }

    /**
     * Instance independent object carrying an extended interface description with information related to the static
     * type hierarchy.
     * @return
     * an element specific {@link eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo} object.
     */
    @Undocumented
    public static TypedDTD.ElementInfo
            getInterfaceInfo() {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_typeLiteral.class);
    }
}
