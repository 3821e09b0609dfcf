/*
 * Models a tdomRules element whose content is one or more tdomRule elements, held in an array in
 * document order. Like its child type, it can be built directly, parsed from a DOM element, parsed
 * from SAX events, semiparsed from built elements or decoded. Each route delegates the repetition
 * to a plus helper of the tdomRule type or the runtime. The array setters store a clone of the
 * passed array after checkPlus, while getElems_1_tdomRule hands out the stored array itself. Parse
 * and decode closures are cached lazily in static fields for enclosing elements.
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

@Undocumented
public class Element_tdomRules extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Tag index 0, distinct from the 1 used by Element_tdomRule. The semiparse lookahead and
     * semiparse tell the two types apart only by this value.
     */
    public static final int TAG_INDEX = 0;

    /**
     * Child array in document order. It is replaced as a whole by set and setElems_1_tdomRule,
     * each time with a clone of the caller's array.
     */
    Element_tdomRule[] elems_1_tdomRule;

    // --------------------------------------------------------------------------
    // NAME INFORMATION
    // --------------------------------------------------------------------------

    public static final String TAG_NAME = "tdomRules";

    public static final String namespaceURI = "";

    @SuppressWarnings("hiding")
    final static String prefix = namespaceURI;

    @SuppressWarnings("hiding")
    final static String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_tdomRules, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_tdomRules, Extension, RuntimeException> decodeClosure;

    // --------------------------------------------------------------------------
    // CONSTRUCTORS
    // --------------------------------------------------------------------------

    public Element_tdomRules(Element_tdomRule... array) {
        // Varargs entry point. set copies the array, so later changes to the caller's array do not
        // reach this element.
        super(name);
        set(array);
    }

    /**
     * internal semiparsing constructor for parsing the contents of elements
     */
    private Element_tdomRules(org.w3c.dom.Element e, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        super(e);
        // The DTD first turns the DOM children into a content mapping.
        ContentMapping content = DTD.dtd.parseContent(e);
        // Repetition is delegated to TypedElement.parsePlus. It receives the child's parse closure
        // to build each tdomRule, and the child class object alongside.
        elems_1_tdomRule = TypedElement.parsePlus(Element_tdomRule.getParseClosure(), content, parsingFilter,
                listener, Element_tdomRule.class);
    }

    /**
     * constructor for parsing from a content mapping: extracts the element and delegates to the
     * element parsing constructor
     */
    Element_tdomRules(ContentMapping content, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Extracts the DOM element from the mapping and continues in the DOM constructor.
        this(extractElement(content), parsingFilter, listener);
    }

    /**
     * Overload resolution picks the Element_tdomRule... constructor here, since it is more
     * specific than the Element... one. That is why no checked exception has to be declared.
     */
    public Element_tdomRules() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Static fields are initialised when the class loads, so this array exists before the no-arg
     * constructor can run, even though it is declared after it. set stores a clone, never this
     * shared instance.
     */
    private static final Element_tdomRule[] ZERO_CONSTRUCTOR_ARG = new Element_tdomRule[0];

    /**
     * to be called by corresponding semi-parse constructor
     */
    @SafeVarargs
    private Element_tdomRules(TypedAttribute.__PreAtts from, Element... content) throws TdomContentException {
        super(name);
        // Wraps the built children so they can be peeked at and taken from the front.
        // semiparsePlus then takes the leading run of tdomRule children and fails if the first is
        // absent or of another type.
        Iterators.MultipleLookaheadIterator<? extends Element> it = new Iterators.MultipleLookaheadIterator<Element>(
                content);
        // semiparse remaining content:
        set(Element_tdomRule.semiparsePlus(it));
        // check for superfluous elements:
        if (it.hasNext()) {
            // Anything after the run is superfluous. For example, content (rule, rule, other)
            // consumes the two rules and fails here, naming the third element.
            throw new TdomContentException(null, it.next().getName());
        }
    }

    /** semiparsing constructor for API */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_tdomRules(Attributes atts, Element... content) throws TdomContentException {
        // Content is semiparsed first. Attributes go to the superclass only when atts is non-null.
        this(TypedAttribute.__preAtts, content);
        // delegate the parsing of the semiparsed attributes to the node superclass.
        if (atts != null) {
            this.initAttrsSafe(null, null, atts);
        }
    }

    /** semiparsing constructor for API */
    @SafeVarargs
    public Element_tdomRules(Element... content) throws TdomContentException {
        // Same as the previous constructor, without attributes.
        this(TypedAttribute.__preAtts, content);
    }

    /** @see #Element_tdomRules(Element_tdomRule[]) */
    public void set(Element_tdomRule... rA_1_tdomRule) {
        // The array is cloned before checkPlus and stored, so the element owns its array object,
        // though the tdomRule objects inside are shared, not copied. A null array throws
        // NullPointerException at clone().
        elems_1_tdomRule = checkPlus("elems_1_tdomRule", rA_1_tdomRule.clone());
    }

    // --------------------------------------------------------------------------
    // ENCODE / DECODE
    // --------------------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension encodingFilter) throws IOException {
        // encodePlus writes the whole array; decode reads it back with decodePlus.
        encodePlus(false, elems_1_tdomRule, out, encodingFilter);
    }

    static Element_tdomRules decode(DecodingInputStream in, Extension decodingFilter) throws IOException,
            TdomContentException {
        // decodePlus builds each child with the tdomRule decode closure. The resulting array then
        // goes through the public constructor, so set clones and checks it.
        return new Element_tdomRules(decodePlus(Element_tdomRule.getDecodeClosure(), in, decodingFilter,
                Element_tdomRule.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> resultList) {
        // Appends every child in array order.
        for (Element_tdomRule e : elems_1_tdomRule) {
            resultList.add(e);
        }
    }

    // --------------------------------------------------------------------------
    // ACCESS
    // --------------------------------------------------------------------------

    @Override
    final public int getTagIndex() {
        return TAG_INDEX;
    }

    // --------------------------------------------------------------------------
    // INTERFACE FOR LISTS
    // --------------------------------------------------------------------------
    @Undocumented
    public Element_tdomRule[] getElems_1_tdomRule() {
        // Returns the stored array itself, not a copy. Writing into it changes this element
        // directly, without the check that setElem_1_tdomRule applies.
        return elems_1_tdomRule;
    }

    @Undocumented
    public Element_tdomRule getElem_1_tdomRule(int i) {
        // Indexes the array directly. An index outside 0 to count minus one throws
        // ArrayIndexOutOfBoundsException.
        return elems_1_tdomRule[i];
    }

    public int countElems_1_tdomRule() {
        return elems_1_tdomRule.length;
    }

    @Undocumented
    public void visitElems_1_tdomRule(Visitor visitor) {
        // Visits the children from index 0 upward, calling the visitor directly rather than going
        // through each child's host.
        for (int i = 0; i < elems_1_tdomRule.length; ++i) {
            visitor.visit(elems_1_tdomRule[i]);
        }
    }

    @SuppressWarnings("hiding")
    @Undocumented
    public Element_tdomRule setElem_1_tdomRule(int i, Element_tdomRule newElem_1_tdomRule) {
        // The old child is fetched first, so an out-of-range index throws before the array is
        // touched. The new child passes checkStrict and is then stored in place.
        Element_tdomRule prev = getElem_1_tdomRule(i);
        this.elems_1_tdomRule[i] = checkStrict("newElem_1_tdomRule", newElem_1_tdomRule);
        return prev;
    }

    @SuppressWarnings("hiding")
    @Undocumented
    public Element_tdomRule[] setElems_1_tdomRule(Element_tdomRule... newElems_1_tdomRule) {
        // Replaces the whole array with a checked clone and returns the previous array object
        // itself.
        Element_tdomRule[] prev = this.elems_1_tdomRule;
        this.elems_1_tdomRule = checkPlus("newElems_1_tdomRule", newElems_1_tdomRule.clone());
        return prev;
    }

    // --------------------------------------------------------------------------
    // PARSING
    // --------------------------------------------------------------------------

    static Element_tdomRules parse(org.w3c.dom.Element src, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_tdomRules(src, parsingFilter, listener);
    }

    static Element_tdomRules parse(ContentMapping content, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_tdomRules(content, parsingFilter, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_tdomRules, Element, Extension, RuntimeException> getParseClosure() {
        // Created on first request. Both newInstance variants forward to the static parse
        // overloads, letting generic helpers build this element.
        if (null == parseClosure)
            parseClosure = new TypedContent.ParsingConstructor<Element_tdomRules, Element, Extension, RuntimeException>() {

                @Override
                public Element_tdomRules newInstance(ContentMapping m, Extension f, TypedNode.ParseListener<Element> l)
                        throws TdomContentException {
                    return Element_tdomRules.parse(m, f, l);
                }

                @Override
                public Element_tdomRules newInstance(SAXEventStream s, Extension f, TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException {
                    return Element_tdomRules.parse(s, f, l);
                }
            };
        return parseClosure;
    }

    // --------------------------------------------------------------------------
    // DECODING
    // --------------------------------------------------------------------------

    static TypedContent.DecodingConstructor<? extends Element_tdomRules, Extension, RuntimeException> getDecodeClosure() {
        // Created lazily; it forwards to decode.
        if (null == decodeClosure)
            decodeClosure = new TypedContent.DecodingConstructor<Element_tdomRules, Extension, RuntimeException>() {
                @Override
                public Element_tdomRules newInstance(DecodingInputStream in, Extension decodingFilter)
                        throws IOException, TdomContentException {
                    return Element_tdomRules.decode(in, decodingFilter);
                }
            };
        return decodeClosure;
    }

    // --------------------------------------------------------------------------
    // PARSING (NESTED)
    // --------------------------------------------------------------------------

    static Element_tdomRules[] parseStar(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Collects zero or more consecutive tdomRules elements. An absent first one yields an
        // empty array.
        List<Element_tdomRules> list = new ArrayList<Element_tdomRules>();
        while (lookahead(in, parsingFilter, false))
            list.add(Element_tdomRules.parse(in, parsingFilter, listener));
        return list.toArray(new Element_tdomRules[list.size()]);
    }

    static Element_tdomRules[] parsePlus(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_tdomRules> list = new ArrayList<Element_tdomRules>();
        // Parses one element before any lookahead, so at least one is required.
        do {
            list.add(Element_tdomRules.parse(in, parsingFilter, listener));
        } while (lookahead(in, parsingFilter, false));
        return list.toArray(new Element_tdomRules[list.size()]);
    }

    static Element_tdomRules parseOptional(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null when the next event is not a tdomRules start tag.
        if (lookahead(in, parsingFilter, false))
            return Element_tdomRules.parse(in, parsingFilter, listener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream in, Extension parsingFilter, boolean optional) {
        // Matches on the element name only.
        if (in.lookaheadStartElement(Element_tdomRules.name)) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("hiding")
    public static Element_tdomRules parse(SAXEventStream in, Extension parsingFilter, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is matched and the end location before
        // the end tag is matched. Both are recorded on the built element.
        Location initStart = in.getLocation();

        matchStartElement(in, Element_tdomRules.name);
        {
            // Ethereal items right after the start tag become this element's preceding ethereals.
            List precedingConstruction = extractEthereals(in);

            // The child helper parses the first tdomRule without a lookahead and then continues
            // while tdomRule start tags follow, so at least one child is demanded.
            Element_tdomRule[] elems_1_tdomRule = Element_tdomRule.parsePlus(in, parsingFilter, listener);

            Location initEnd = in.getLocation();
            matchEndElement(in, Element_tdomRules.name);
            // Built through the public constructor, so the parsed array is cloned and passed
            // through checkPlus.
            Element_tdomRules constructed = new Element_tdomRules(elems_1_tdomRule);
            constructed.setLocation(initStart, initEnd);

            if (false == precedingConstruction.isEmpty())
                constructed.getPrecedingEthereals().addAll(precedingConstruction);

            // Ethereal items after the end tag become trailing ethereals.
            List trailingConstruction = extractEthereals(in);

            if (false == trailingConstruction.isEmpty()) {
                constructed.getEtherealContainer().getTrailingEthereals().addAll(trailingConstruction);
            }

            // Each child already reported itself to the listener during parsePlus, so the
            // container is reported last.
            if (null != listener)
                listener.element(constructed);
            return constructed;
        }
    }

    // --------------------------------------------------------------------------
    // SEMIPARSING (NESTED)
    // --------------------------------------------------------------------------

    static Element_tdomRules[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        List<Element_tdomRules> list = new ArrayList<Element_tdomRules>();
        // Same scheme as parseStar, over built elements matched by tag index.
        while (lookahead(it, false))
            list.add(Element_tdomRules.semiparse(it));
        return list.toArray(new Element_tdomRules[list.size()]);
    }

    static Element_tdomRules[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        List<Element_tdomRules> list = new ArrayList<Element_tdomRules>();
        // The first semiparse runs without a lookahead, so it throws if no tdomRules element is at
        // the front.
        do {
            list.add(Element_tdomRules.semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_tdomRules[list.size()]);
    }

    @Opt
    static Element_tdomRules semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Returns null when the front element is absent or of another type.
        if (lookahead(it, false))
            return Element_tdomRules.semiparse(it);
        else
            return null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean optional) {
        // hasNext guards lookahead(0), so an empty iterator answers false.
        boolean result = it.hasNext() && it.lookahead(0).getTagIndex() == Element_tdomRules.TAG_INDEX;
        return result;
    }

    static Element_tdomRules semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Fails before consuming anything. It raises TdomContentEndException when nothing is left,
        // and TdomContentException naming the element when its tag index differs. Only a match is
        // taken with next().
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element el = it.lookahead(0);
        if (el.getTagIndex() != Element_tdomRules.TAG_INDEX)
            throw new TdomContentException(null, el.getName());
        @SuppressWarnings("unchecked")
        Element_tdomRules result = (Element_tdomRules) it.next();
        return result;
    }

    // --------------------------------------------------------------------------
    // VISITOR
    // --------------------------------------------------------------------------

    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the visitor overload for this class.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher theInterface) {
        // Selects the matcher action for this class.
        theInterface.action(this);
    }

    // --------------------------------------------------------------------------
    // OLD
    // --------------------------------------------------------------------------

    public final Element_tdomRules checkRequiredAttrs() {
        // Performs no checks and returns this for chaining.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Returns a new descriptor pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_tdomRules.class);
    }

}
