/*
 * Models a tdomRule element whose content is exactly two children in fixed order: a t_object
 * element followed by a pattern element. Instances come from the direct constructor, from a DOM
 * element through the DTD content mapping, from a SAX event stream, from already built child
 * elements (semiparsing), or from a binary stream. Encode and decode handle the two children in
 * the same order, so they round-trip. The static star, plus and optional helpers let an enclosing
 * element consume runs of this element, recognising it by name on a SAX stream and by TAG_INDEX
 * among built elements. Parse and decode closures are created on first request and cached in
 * static fields.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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

@Undocumented
public class Element_tdomRule extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Tag index that the semiparsing lookahead and semiparse compare to recognise this element
     * among mixed built children. It has to differ from the index of any sibling element type
     * sharing an iterator, because a match leads straight to a cast to this class.
     * Element_tdomRules uses 0.
     */
    public static final int TAG_INDEX = 1;

    /**
     * First child, the t_object element. Every construction path except the DOM constructor stores
     * it through checkStrict.
     */
    Element_t_object elem_1_t_object;

    /**
     * Second child, the pattern element. It is stored the same way and always kept after
     * elem_1_t_object in encoding, snapshots and parsing.
     */
    Element_pattern elem_1_pattern;

    // --------------------------------------------------------------------------
    // NAME INFORMATION
    // --------------------------------------------------------------------------

    public static final String TAG_NAME = "tdomRule";

    public static final String namespaceURI = "";

    @SuppressWarnings("hiding")
    final static String prefix = namespaceURI;

    @SuppressWarnings("hiding")
    final static String localName = "";

    /**
     * Qualified name built from TAG_NAME alone, with no namespace. The SAX lookahead, start and
     * end tag matching, and getInterfaceInfo use it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Filled by getParseClosure on first use; null until then.
     */
    private static TypedContent.ParsingConstructor<? extends Element_tdomRule, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_tdomRule, Extension, RuntimeException> decodeClosure;

    // --------------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------------

    public Element_tdomRule(Element_t_object rA_1_t_object, Element_pattern rA_1_pattern) {
        // Names the node first, then routes both children through set, so the direct constructor
        // applies the same checks as the setters.
        super(name);
        set(rA_1_t_object, rA_1_pattern);
    }

    /**
     * internal semiparsing constructor for parsing the contents of elements
     */
    private Element_tdomRule(org.w3c.dom.Element e, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        super(e);
        // The DTD splits the DOM children into a content mapping whose element slots follow the
        // declared content order.
        ContentMapping content = DTD.dtd.parseContent(e);
        // k walks the element slots in order: slot 0 must hold the t_object child and slot 1 the
        // pattern child. Swapping the two following lines would misread the content.
        int k = 0;
        elem_1_t_object = Element_t_object.parse(content.getElem(k++), parsingFilter, listener);
        elem_1_pattern = Element_pattern.parse(content.getElem(k++), parsingFilter, listener);
    }

    /**
     * constructor for parsing from a content mapping: extracts the element and delegates to the
     * element parsing constructor
     */
    Element_tdomRule(ContentMapping content, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping, so this takes the same path as
        // parse(org.w3c.dom.Element, ...).
        this(extractElement(content), parsingFilter, listener);
    }

    /**
     * to be called by corresponding semi-parse constructor
     */
    @SafeVarargs
    private Element_tdomRule(TypedAttribute.__PreAtts from, Element... content) throws TdomContentException {
        super(name);
        // Children are consumed from the front of this iterator. Java evaluates the two semiparse
        // arguments left to right, so the t_object child is taken before the pattern child, and
        // the content must list them in that order.
        Iterators.MultipleLookaheadIterator<? extends Element> it = new Iterators.MultipleLookaheadIterator<Element>(
                content);
        // semiparse remaining content:
        set(Element_t_object.semiparse(it), Element_pattern.semiparse(it));
        // check for superfluous elements:
        if (it.hasNext()) {
            // Anything left after both children is superfluous. For example, content (t_object,
            // pattern, pattern) fails here, and the exception names the third element.
            throw new TdomContentException(null, it.next().getName());
        }
    }

    /** semiparsing constructor for API */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_tdomRule(Attributes atts, Element... content) throws TdomContentException {
        // Content is semiparsed first. Attributes are then handed to the node superclass only when
        // atts is non-null.
        this(TypedAttribute.__preAtts, content);
        // delegate the parsing of the semiparsed attributes to the node superclass.
        if (atts != null) {
            this.initAttrsSafe(null, null, atts);
        }
    }

    /** semiparsing constructor for API */
    @SafeVarargs
    public Element_tdomRule(Element... content) throws TdomContentException {
        // Same as the previous constructor, with no attributes applied.
        this(TypedAttribute.__preAtts, content);
    }

    /** @see #Element_tdomRule(Element_t_object, Element_pattern) */
    public void set(Element_t_object rA_1_t_object, Element_pattern rA_1_pattern) {
        // Shared by the public and semiparsing constructors, so both children pass checkStrict.
        // Each call receives the field's name alongside the value.
        elem_1_t_object = checkStrict("elem_1_t_object", rA_1_t_object);
        elem_1_pattern = checkStrict("elem_1_pattern", rA_1_pattern);
    }

    // --------------------------------------------------------------------------
    // ENCODE / DECODE
    // --------------------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension encodingFilter) throws IOException {
        // Writes only the two children, t_object then pattern, which is the order decode reads
        // them back in.
        elem_1_t_object.encode(false, out, encodingFilter);
        elem_1_pattern.encode(false, out, encodingFilter);
    }

    static Element_tdomRule decode(DecodingInputStream in, Extension decodingFilter) throws IOException,
            TdomContentException {
        // Left-to-right argument evaluation decodes t_object before pattern, matching encode. The
        // result goes through the public constructor and therefore through set.
        return new Element_tdomRule(Element_t_object.decode(in, decodingFilter), Element_pattern.decode(in,
                decodingFilter));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> resultList) {
        // Appends the two children in document order.
        resultList.add(elem_1_t_object);
        resultList.add(elem_1_pattern);
    }

    // --------------------------------------------------------------------------
    // ACCESS
    // --------------------------------------------------------------------------

    @Override
    final public int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_t_object getElem_1_t_object() {
        return elem_1_t_object;
    }

    @SuppressWarnings("hiding")
    @Undocumented
    public Element_t_object setElem_1_t_object(Element_t_object newElem_1_t_object) {
        // Reads the old child first and returns it, so a caller can restore it. The new value goes
        // through checkStrict under its parameter name.
        Element_t_object prev = getElem_1_t_object();
        this.elem_1_t_object = checkStrict("newElem_1_t_object", newElem_1_t_object);
        return prev;
    }

    @Undocumented
    public Element_pattern getElem_1_pattern() {
        return elem_1_pattern;
    }

    @SuppressWarnings("hiding")
    @Undocumented
    public Element_pattern setElem_1_pattern(Element_pattern newElem_1_pattern) {
        // Same contract as setElem_1_t_object, for the pattern child.
        Element_pattern prev = getElem_1_pattern();
        this.elem_1_pattern = checkStrict("newElem_1_pattern", newElem_1_pattern);
        return prev;
    }

    // --------------------------------------------------------------------------
    // PARSING
    // --------------------------------------------------------------------------

    static Element_tdomRule parse(org.w3c.dom.Element src, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_tdomRule(src, parsingFilter, listener);
    }

    static Element_tdomRule parse(ContentMapping content, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_tdomRule(content, parsingFilter, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_tdomRule, Element, Extension, RuntimeException> getParseClosure() {
        // Built lazily. Both newInstance variants simply forward to the matching static parse
        // overload, letting generic helpers create this element.
        if (null == parseClosure)
            parseClosure = new TypedContent.ParsingConstructor<Element_tdomRule, Element, Extension, RuntimeException>() {

                @Override
                public Element_tdomRule newInstance(ContentMapping m, Extension f, TypedNode.ParseListener<Element> l)
                        throws TdomContentException {
                    return Element_tdomRule.parse(m, f, l);
                }

                @Override
                public Element_tdomRule newInstance(SAXEventStream s, Extension f, TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException {
                    return Element_tdomRule.parse(s, f, l);
                }
            };
        return parseClosure;
    }

    // --------------------------------------------------------------------------
    // DECODING
    // --------------------------------------------------------------------------

    static TypedContent.DecodingConstructor<? extends Element_tdomRule, Extension, RuntimeException> getDecodeClosure() {
        // Built lazily on first request; it forwards to decode.
        if (null == decodeClosure)
            decodeClosure = new TypedContent.DecodingConstructor<Element_tdomRule, Extension, RuntimeException>() {
                @Override
                public Element_tdomRule newInstance(DecodingInputStream in, Extension decodingFilter)
                        throws IOException, TdomContentException {
                    return Element_tdomRule.decode(in, decodingFilter);
                }
            };
        return decodeClosure;
    }

    // --------------------------------------------------------------------------
    // PARSING (NESTED)
    // --------------------------------------------------------------------------

    static Element_tdomRule[] parseStar(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Collects zero or more consecutive tdomRule elements, stopping at the first event that is
        // not a start tag with this name. With none present, the result is an empty array.
        List<Element_tdomRule> list = new ArrayList<Element_tdomRule>();
        while (lookahead(in, parsingFilter, false))
            list.add(Element_tdomRule.parse(in, parsingFilter, listener));
        return list.toArray(new Element_tdomRule[list.size()]);
    }

    static Element_tdomRule[] parsePlus(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_tdomRule> list = new ArrayList<Element_tdomRule>();
        // The first element is parsed without a lookahead check, so at least one is required. If
        // none is there, the error comes from parse itself.
        do {
            list.add(Element_tdomRule.parse(in, parsingFilter, listener));
        } while (lookahead(in, parsingFilter, false));
        return list.toArray(new Element_tdomRule[list.size()]);
    }

    static Element_tdomRule parseOptional(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null, rather than failing, when the next event is not a tdomRule start tag.
        if (lookahead(in, parsingFilter, false))
            return Element_tdomRule.parse(in, parsingFilter, listener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream in, Extension parsingFilter, boolean optional) {
        // True only when the next event is a start tag named tdomRule.
        if (in.lookaheadStartElement(Element_tdomRule.name)) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("hiding")
    public static Element_tdomRule parse(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed and the end location just
        // before the end tag is consumed. Both are recorded on the built element.
        Location initStart = in.getLocation();

        matchStartElement(in, Element_tdomRule.name);
        {
            // Ethereal items that follow the start tag are collected before the children and later
            // stored as the element's preceding ethereals.
            List precedingConstruction = extractEthereals(in);

            // Children are parsed in their required order, and each child parse receives the same
            // listener.
            Element_t_object elem_1_t_object = Element_t_object.parse(in, parsingFilter, listener);
            Element_pattern elem_1_pattern = Element_pattern.parse(in, parsingFilter, listener);

            Location initEnd = in.getLocation();
            matchEndElement(in, Element_tdomRule.name);
            // Built through the public constructor, so set's checks apply to SAX input as well.
            Element_tdomRule constructed = new Element_tdomRule(elem_1_t_object, elem_1_pattern);
            constructed.setLocation(initStart, initEnd);

            if (false == precedingConstruction.isEmpty())
                constructed.getPrecedingEthereals().addAll(precedingConstruction);

            // Ethereal items found after the end tag become trailing ethereals of this element.
            List trailingConstruction = extractEthereals(in);

            if (false == trailingConstruction.isEmpty()) {
                constructed.getEtherealContainer().getTrailingEthereals().addAll(trailingConstruction);
            }

            // The listener is optional. It is told about this element only after its children, so
            // over a whole tree it hears children before parents.
            if (null != listener)
                listener.element(constructed);
            return constructed;
        }
    }

    // --------------------------------------------------------------------------
    // SEMIPARSING (NESTED)
    // --------------------------------------------------------------------------

    static Element_tdomRule[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        List<Element_tdomRule> list = new ArrayList<Element_tdomRule>();
        // Same repetition scheme as parseStar, but over already built elements matched by tag
        // index. An empty or non-matching front gives an empty array.
        while (lookahead(it, false))
            list.add(Element_tdomRule.semiparse(it));
        return list.toArray(new Element_tdomRule[list.size()]);
    }

    static Element_tdomRule[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        List<Element_tdomRule> list = new ArrayList<Element_tdomRule>();
        // The first semiparse call runs unchecked, so it throws if the front element is missing or
        // of another type; at least one is required.
        do {
            list.add(Element_tdomRule.semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_tdomRule[list.size()]);
    }

    @Opt
    static Element_tdomRule semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Returns null when the front element is absent or is not a tdomRule.
        if (lookahead(it, false))
            return Element_tdomRule.semiparse(it);
        else
            return null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean optional) {
        // hasNext is tested first, so lookahead(0) is never asked for past the end. An empty
        // iterator gives false.
        boolean result = it.hasNext() && it.lookahead(0).getTagIndex() == Element_tdomRule.TAG_INDEX;
        return result;
    }

    static Element_tdomRule semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Checks run before anything is taken. An exhausted iterator raises
        // TdomContentEndException, and a front element of another type raises TdomContentException
        // with its name. Only a match is consumed with next().
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element el = it.lookahead(0);
        if (el.getTagIndex() != Element_tdomRule.TAG_INDEX)
            throw new TdomContentException(null, el.getName());
        @SuppressWarnings("unchecked")
        Element_tdomRule result = (Element_tdomRule) it.next();
        return result;
    }

    // --------------------------------------------------------------------------
    // VISITOR
    // --------------------------------------------------------------------------

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor overload for this class is chosen here at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher theInterface) {
        // Same dispatch for the matcher, selecting its action for this class.
        theInterface.action(this);
    }

    // --------------------------------------------------------------------------
    // OLD
    // --------------------------------------------------------------------------

    public final Element_tdomRule checkRequiredAttrs() {
        // Performs no checks and returns this, so calls can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Returns a new descriptor pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_tdomRule.class);
    }

}
