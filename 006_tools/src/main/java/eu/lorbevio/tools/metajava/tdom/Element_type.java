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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Implementation of the TDOM element <code>&lt;type&gt;</code>, which is declared as:
 *
 * <pre>
 * <code><b>&lt;!ELEMENT type (elementType, arrayModifier*)&gt;</b></code>
 * </pre>
 */
@Undocumented
public class
Element_type
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * This is the TAG Index (serial number in the DTD object) of this element type.
     */
    public static final int TAG_INDEX = 37;

    /**
     * The element field (cardinality 1) <b>elem_1_elementType</b>:
     * <code>&lt;{@link Element_elementType}&gt;</code>
     */
    Element_elementType elem_1_elementType;
    /**
     * The element field (cardinality *) <b>elems_1_arrayModifier</b>:
     * <code>&lt;{@link Element_arrayModifier}&gt;*</code>
     */
    Element_arrayModifier[] elems_1_arrayModifier;

    /**
     * This is the TDOM tag name of this element type.
     */
    public static final String TAG_NAME = "type";


    /**
     * This is the TDOM (XML) namespace URI of this element type.
     */
    public static final String namespaceURI = "";

    static final String prefix = "";


    static final String localName = "";

    /**
     * The element name of this element type as it appears in an XML instance document.
     */
    public static final NamespaceName name = new NamespaceName("type");

    /**
     * Full constructor, taking a list of the element field objects.
     * @param elem_1_elementType
     * the value of the element field {@link #elem_1_elementType}<br/>
     * element type {@link Element_elementType}
     * @param elems_1_arrayModifier
     * the array of the element field {@link #elems_1_arrayModifier}<br/>
     * element type {@link Element_arrayModifier}
     */
    public
    Element_type(
            Element_elementType elem_1_elementType,
            Element_arrayModifier... elems_1_arrayModifier) {
        super(name);
        set(elem_1_elementType, elems_1_arrayModifier);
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
    Element_type(
            org.w3c.dom.Element elem,
            Extension extension,
            TypedNode.ParseListener<Element> _parselistener)
        throws TdomContentException {
        // The node is built from the DOM element itself, and its children are then read from the
        // content mapping produced for that element.
        super(elem);
        // The mapping groups the children by the content model (elementType, arrayModifier*).
        // Entry 0 holds the single elementType child and entry 1 the run of arrayModifier
        // children.
        ContentMapping _contentmap = DTD.dtd.parseContent(elem);
        int i = 0;
        // Fields are read in model order, and the post-increment keeps the index in step with it.
        // Swapping these two statements would pair each parser with the other's group.
        this.elem_1_elementType = Element_elementType.parse(_contentmap.getElem(i++), extension, _parselistener);
        this.elems_1_arrayModifier = TypedElement.parseStar(
                Element_arrayModifier.getParseClosure(),
                _contentmap.getElem(i++),
                extension,
                _parselistener,
                Element_arrayModifier.class);
    }

    /**
     * Entry point for the content-mapping path. The element is extracted from the mapping and
     * handed to the DOM constructor, so both paths parse the same way.
     */
    Element_type(
            ContentMapping _contentmap,
            Extension extension,
            TypedNode.ParseListener<Element> _parselistener)
        throws TdomContentException {
        // Delegates to the private DOM constructor, which reads the content itself.
        this(extractElement(_contentmap), extension, _parselistener);
    }

    /**
     * Shared body of the public semiparsing constructors. The marker parameter keeps this overload
     * apart from the public Element... one. Children must already be TDOM elements in model order:
     * exactly one elementType first, then any number of arrayModifier.
     */
    @SafeVarargs
    private
    Element_type(
            TypedAttribute.__PreAtts __preAtts,
            Element... elementNodes)
        throws TdomContentException {
        super(name);
        // Children are consumed left to right through a lookahead iterator, so each semiparse call
        // sees only what earlier calls left.
        Iterators.MultipleLookaheadIterator<? extends Element> _children =
                new Iterators.MultipleLookaheadIterator<Element>(elementNodes);
        set(
            Element_elementType.semiparse(_children),
            Element_arrayModifier.semiparseStar(_children));
        // Anything left once the model is satisfied is rejected, naming the first surplus element.
        // Examples are a second elementType, or an element of another type after the modifiers.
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
    Element_type(
            Attributes atts /* nullable */,
            Element... elementNodes)
        throws TdomContentException {
        this(TypedAttribute.__preAtts, elementNodes);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Semiparsing entry without attributes. It accepts the same children as the constructor above.
     */
    @SafeVarargs
    public
    Element_type(
            Element... elementNodes)
        throws TdomContentException {
        this(TypedAttribute.__preAtts, elementNodes);
    }

    /**
     * Bulk modifier, replacing the content of all (!) element fields by the corresponding given values.
     * @param elem_1_elementType
     * the new value for element field {@link #elem_1_elementType}<br/>
     * element type {@link Element_elementType}
     * @param elems_1_arrayModifier
     * the new array for element field {@link #elems_1_arrayModifier}<br/>
     * element type {@link Element_arrayModifier}
     */
    public void
            set(
                    Element_elementType elem_1_elementType,
                    Element_arrayModifier... elems_1_arrayModifier) {
        // The modifier array is cloned before it is stored, so later writes into the caller's
        // array do not reach this element. A null array makes clone throw NullPointerException,
        // and calling with no modifiers stores an empty array.
        this.elem_1_elementType = checkStrict("elem_1_elementType", elem_1_elementType);
        this.elems_1_arrayModifier = checkStar("elems_1_arrayModifier", elems_1_arrayModifier.clone());
    }

    @Override
    public final void
            encode(
                    EncodingOutputStream _eos,
                    Extension extension)
        throws IOException {
        // Writes the fields in model order. Decode reads them back in this same order, so both
        // methods must change together.
        this.elem_1_elementType.encode(false, _eos, extension);
        encodeStar(false, this.elems_1_arrayModifier, _eos, extension);
    }

    static Element_type
            decode(
                    DecodingInputStream _dis,
                    Extension extension)
        throws IOException, TdomContentException {
        // Reads elementType first and then the modifier run, mirroring encode. The result goes
        // through the full constructor and its checks.
        return new Element_type(
                Element_elementType.decode(_dis, extension),
                Element_type.decodeStar(
                        Element_arrayModifier.getDecodeClosure(),
                        _dis,
                        extension,
                        Element_arrayModifier.class));
    }

    @Override
    public void
            __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Children are added in document order: the elementType first, then each modifier.
        snapshot.add(this.elem_1_elementType);
        for (Element_arrayModifier elem : this.elems_1_arrayModifier) {
            snapshot.add(elem);
        }
    }

    /**
     * Returns the same value as TAG_INDEX. The case labels in lookahead and semiparse use it too,
     * so all four must stay equal.
     */
    @Override
    public final int
            getTagIndex() {
        return 37;
    }

    /**
     * Getter for the element field <b>elem_1_elementType</b> <br/>
     * element type {@link Element_elementType}
     * @return
     * the current value of the element field {@link #elem_1_elementType elem_1_elementType}
     */
    @Undocumented
    public Element_elementType
            getElem_1_elementType() {
        return elem_1_elementType;
    }

    /**
     * Setter for the element field <b>elem_1_elementType</b> <br/>
     * element type {@link Element_elementType}
     * @param newElem_1_elementType
     * The new value for the element field {@link #elem_1_elementType elem_1_elementType}
     * @return
     * the previous value of the element field {@link #elem_1_elementType elem_1_elementType}
     */
    @Undocumented
    public Element_elementType
            setElem_1_elementType(
                    Element_elementType newElem_1_elementType) {
        Element_elementType old_elem_1_elementType = getElem_1_elementType();
        this.elem_1_elementType = checkStrict("newElem_1_elementType", newElem_1_elementType);
        return old_elem_1_elementType;
    }

    /**
     * Array getter for the element field <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     * @return
     * the current value of the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     */
    @Undocumented
    public Element_arrayModifier[]
            getElems_1_arrayModifier() {
        // Returns the stored array itself, not a copy, so writes into it change this element
        // directly.
        return elems_1_arrayModifier;
    }

    /**
     * Indexed getter for the element field <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     * @param index
     * The array index of the element to retrieve.
     * @return
     * the current value at the given index of the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     */
    @Undocumented
    public Element_arrayModifier
            getElem_1_arrayModifier(
                    int index) {
        // An index outside 0 to countElems_1_arrayModifier() - 1 throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_arrayModifier[index];
    }

    /**
     * Count of elements of the array <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     * @return
     * the current length of the element array field <code>{@link #elems_1_arrayModifier
     * elems_1_arrayModifier}</code>
     */
    public int
            countElems_1_arrayModifier() {
        return elems_1_arrayModifier.length;
    }

    /**
     * Apply a Visitor to all elements of the elem field array <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     */
    @Undocumented
    public void
            visitElems_1_arrayModifier(
                    final Visitor visitor) {
        // Visits the modifiers in array order. An empty array visits nothing.
        for (int i = 0; i < elems_1_arrayModifier.length; i++) {
            visitor.visit(elems_1_arrayModifier[i]);
        }
    }

    /**
     * Setter for a member of the element field array <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     * @param index
     * The array index of the given new member.
     * @param newElement
     * The new value for the member of the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     * @return
     * the previous value at the given index of the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     */
    @Undocumented
    public Element_arrayModifier
            setElem_1_arrayModifier(
                    int index,
                    Element_arrayModifier newElement) {
        // The old value is read first, so an index out of range throws before anything is stored.
        // The array keeps its length and only one slot is replaced.
        Element_arrayModifier oldElement = getElem_1_arrayModifier(index);
        this.elems_1_arrayModifier[index] = checkStrict("newElem_1_arrayModifier", newElement);
        return oldElement;
    }

    /**
     * Bulk-setter of all members of the element field array <b>elems_1_arrayModifier</b> <br/>
     * element type {@link Element_arrayModifier}
     * @param newElements
     * The new array to set for the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     * @return
     * the previous value of the element field {@link #elems_1_arrayModifier elems_1_arrayModifier}
     */
    @Undocumented
    public Element_arrayModifier[]
            setElems_1_arrayModifier(
                    Element_arrayModifier... newElements) {
        Element_arrayModifier[] old_elems_1_arrayModifier = this.elems_1_arrayModifier;
        // The new array is cloned, as in set. The returned array is the one held before this call.
        this.elems_1_arrayModifier = checkStar("newElems_1_arrayModifier", newElements.clone());
        return old_elems_1_arrayModifier;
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
    static Element_type
            parse(
                    org.w3c.dom.Element element,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomContentException {
        return new Element_type(element, extension, _parselistener);
    }

    static Element_type
            parse(
                    ContentMapping _contentmap,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomContentException {
        return new Element_type(_contentmap, extension, _parselistener);
    }

    /**
     * The closure is created on first request and reused afterwards. Each newInstance method
     * delegates to the static parse overload for its input kind.
     */
    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, RuntimeException>
            getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, RuntimeException>() {
                @Override
                public Element_type
                        newInstance(
                                ContentMapping _contentmap,
                                Extension extension,
                                TypedNode.ParseListener<Element> _parselistener)
                                    throws TdomContentException {
                    return Element_type.parse(_contentmap, extension, _parselistener);
                }

                @Override
                public Element_type
                        newInstance(
                                SAXEventStream _es,
                                Extension extension,
                                TypedNode.ParseListener<Element> _parselistener)
                                    throws TdomXmlException, TdomContentException {
                    return Element_type.parse(_es, extension, _parselistener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, RuntimeException>
            parseClosure = null;


    /**
     * Created on first request and then reused, like the parse closure. It delegates to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_type, Extension, RuntimeException>
            getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, RuntimeException>() {
                @Override
                public Element_type
                        newInstance(
                                DecodingInputStream _dis,
                                Extension extension)
                                    throws IOException, TdomContentException {
                    return Element_type.decode(_dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, RuntimeException>
            decodeClosure = null;

    static Element_type[]
            parseStar(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        // Collects consecutive type elements while the next start tag matches. If none matches,
        // the result is an empty array.
        List<Element_type> list = new ArrayList<Element_type>();
        while (lookahead(_es, extension, /* extensionMandatory= */false)) {
            list.add(parse(_es, extension, _parselistener));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[]
            parsePlus(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        List<Element_type> list = new ArrayList<Element_type>();
        // The first element is parsed without lookahead, so at least one is required. Further ones
        // are taken while the next start tag matches.
        do {
            list.add(parse(_es, extension, _parselistener));
        }
        while (lookahead(_es, extension, /* extensionMandatory= */false));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type
            parseOptional(
                    final SAXEventStream _es,
                    Extension extension,
                    TypedNode.ParseListener<Element> _parselistener)
                        throws TdomXmlException, TdomContentException {
        // Returns null and consumes nothing when the next start tag is not type.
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
    public static Element_type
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
        Element_elementType elem_1_elementType =
            Element_elementType.parse(_es, extension, _parselistener);
        // Content follows the model order: one elementType, then zero or more arrayModifier.
        Element_arrayModifier[] elems_1_arrayModifier =
            Element_arrayModifier.parseStar(_es, extension, _parselistener);
        Location end_location = _es.getLocation();
        matchEndElement(_es, name);
        // Building through the full constructor applies the same checks as direct construction.
        Element_type _node = new Element_type(
            elem_1_elementType,
            elems_1_arrayModifier);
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

    static Element_type[]
            semiparseStar(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        // Takes consecutive type elements from the iterator. It stops at the first other element
        // or at the end, leaving that element unconsumed.
        List<Element_type> list = new ArrayList<Element_type>();
        while (lookahead(_it, /* extensionMandatory= */false)) {
            list.add(semiparse(_it));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[]
            semiparsePlus(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        List<Element_type> list = new ArrayList<Element_type>();
        // At least one element is required, because the first semiparse call throws if none is
        // there.
        do {
            list.add(semiparse(_it));
        }
        while (lookahead(_it, /* extensionMandatory= */false));
        return list.toArray(new Element_type[list.size()]);
    }

    @Opt
    static Element_type
            semiparseOptional(
                    final Iterators.MultipleLookaheadIterator<? extends Element> _it)
                        throws TdomContentException {
        // Returns null and consumes nothing when the next element is not a type element.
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
            case 37:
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
    static Element_type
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
            case 37:
                // Tag index 37 belongs to this class, so the cast succeeds.
                return (Element_type)_it.next();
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
    public final Element_type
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
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }
}
