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

/**
 * Element&nbsp;<b><code>top</code></b>.
 */
@Undocumented
public class Element_top extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    // ========= SUBSTANTIALS and WELL-FORMEDNESS: ==============
    public static final int TAG_INDEX = 3;

    /**
     * Exactly one pattern child; every setter passes it through checkStrict, so after construction
     * it is expected to be non-null.
     */
    Element_pattern elem_1_pattern;

    public static final String TAG_NAME = "top", namespaceURI = "";

    static final String prefix = "", localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Created lazily by getParseClosure and then reused; the null check there is not synchronized,
     * so concurrent first calls may each build one, which is harmless since the closures hold no
     * state.
     */
    private static TypedContent.ParsingConstructor<? extends Element_top, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_top, Extension, RuntimeException> decodeClosure;

    // ========= CONSTRUCTORS and MACHINERY: ============
    /**
     * "strict" constructor.<br>
     * (Init elem_1_pattern by parameter)
     */
    public Element_top(Element_pattern elem_1_pattern_param) {
        // The name-based super constructor is used here, unlike the DOM constructor, which takes
        // name and location from the DOM element.
        super(name);
        set(elem_1_pattern_param);
    }

    /**
     * Parse constructor (unsafe).
     * <p>
     * Use {@link Element_top#parse} instead.
     */
    private Element_top(org.w3c.dom.Element e, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        // The DOM element is handed to the superclass first; its content is then parsed by the DTD
        // and must yield exactly one pattern element.
        super(e);
        elem_1_pattern = Element_pattern.parse( //
                DTD.dtd.parseContent(e), //
                master, //
                pl);
    }

    /**
     * Parse constructor (safe).
     * <p>
     * Use {@link Element_top#parse} instead.
     */
    Element_top(ContentMapping cm, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        // extractElement pulls the DOM element out of the content mapping, so both parse paths
        // share one body.
        this(extractElement(cm), master, pl);
    }

    /**
     * Semi-parse constructor (unsafe).
     * <p>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     */
    @SafeVarargs
    private Element_top(TypedAttribute.__PreAtts __preAtts, Element... elem) throws TdomContentException {
        // The iterator allows lookahead so that Element_pattern.semiparse can inspect the next
        // element without consuming it.
        super(name);
        // - pattern parts:
        final Iterators.MultipleLookaheadIterator<? extends Element> iter = new Iterators.MultipleLookaheadIterator<>(
                elem);
        set(
        // <pattern>element elem { elem_1_pattern }</pattern>:
                Element_pattern.semiparse(iter));
        // Anything left after the single pattern child breaks the content model; the name of the
        // first surplus element is reported.
        if (iter.hasNext()) {
            throw new TdomContentException(null, iter.next().getName());
        }
    }

    /**
     * Semi-parse constructor (safe).<br>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     * Attributes are taken from <code>atts</code> if it is not <code>null</code>.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_top(Attributes atts, Element... elem) throws TdomContentException {
        // The marker __preAtts selects the private constructor, keeping it apart from the public
        // varargs overloads; attributes are applied only after content is set.
        this(TypedAttribute.__preAtts, elem);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Semi-parse constructor (safe).<br>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     * Attributes list is empty.
     */
    @SafeVarargs
    public Element_top(Element... elem) throws TdomContentException {
        this(TypedAttribute.__preAtts, elem);
    }

    /**
     * Explicit setter.<br>
     * (set elem_1_pattern by parameter)
     */
    public void set(Element_pattern elem_1_pattern_param) {
        // checkStrict guards the single required child; the same check is used by
        // setElem_1_pattern, so both setters enforce one rule.
        this.elem_1_pattern = checkStrict("elem_1_pattern", elem_1_pattern_param);
    }

    // ========= ENCODERS: ==============
    @Override
    public final void encode(EncodingOutputStream eos, Extension master) throws IOException {
        // Only the child is written, with no tag index or length; decode must read exactly one
        // pattern back, in the same order.
        elem_1_pattern.encode(false, eos, master);
    }

    // ========= DECODER: =============
    static Element_top decode(DecodingInputStream dis, Extension master) throws IOException, TdomContentException {
        // Mirrors encode: one pattern is read from the stream and wrapped through the strict
        // constructor, so the non-null check applies here too.
        return new Element_top(
        // <pattern>element elem { elem_1_pattern }</pattern>:
                Element_pattern.decode(dis, master));
    }

    // ========= NODECURSOR-STUFF: ============
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // The snapshot holds only the one child, since this element carries no character data or
        // attributes.
        list.add(elem_1_pattern);
    }

    // ========= ACCESSORS and VISITORS: ============
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * @return Non-null.
     */
    @Undocumented
    public Element_pattern getElem_1_pattern() {
        return elem_1_pattern;
    }

    /**
     * @return previous value
     */
    @Undocumented
    public Element_pattern setElem_1_pattern(Element_pattern _newElem_1_pattern) {
        // The old value is read before the check, so a rejected new value leaves the field
        // unchanged.
        final Element_pattern _oldElem_1_pattern = getElem_1_pattern();
        this.elem_1_pattern = checkStrict("newElem_1_pattern", _newElem_1_pattern);
        return _oldElem_1_pattern;
    }

    // ========= PARSERS: ============
    /**
     * Child parser constructor (unsafe).
     * <p>
     * In general very dangerous!<br>
     * <i>Do not use</i>, except maybe from inside another parsing constructor?
     * <p>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     */
    static Element_top parse(org.w3c.dom.Element e, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        return new Element_top(e, master, pl);
    }

    /**
     * Child parser constructor (safe).
     * <p>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     */
    static Element_top parse(ContentMapping cm, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        return new Element_top(cm, master, pl);
    }

    /**
     * ParseClosure.
     */
    static TypedContent.ParsingConstructor<? extends Element_top, Element, Extension, RuntimeException> getParseClosure() {
        // Lazy singleton; the anonymous class only forwards to the static parse overloads.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_top, Element, Extension, RuntimeException>() {

                @Override
                public Element_top newInstance(ContentMapping cm, Extension master,
                        TypedNode.ParseListener<Element> pl) throws TdomContentException {
                    return parse(cm, master, pl);
                }

                @Override
                public Element_top newInstance(SAXEventStream es, Extension master,
                        TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
                    return parse(es, master, pl);
                }

            };
        }
        return parseClosure;
    }

    /**
     * DecodeClosure.
     */
    static TypedContent.DecodingConstructor<? extends Element_top, Extension, RuntimeException> getDecodeClosure() {
        // Same lazy pattern as getParseClosure; the closure forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_top, Extension, RuntimeException>() {

                @Override
                public Element_top newInstance(DecodingInputStream dis, Extension master) throws IOException,
                        TdomContentException {
                    return decode(dis, master);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * ESP-Star.
     * <p>
     * Parse a sequence of optional <a href="Element_top.html"><code>Element_top</code></a>
     * elements from ES until the next
     * tag is no <a href="Element_top.html"><code>Element_top</code></a> tag. Return an
     * array of
     * <a
     * href="Element_top.html"><code>Element_top</code></a>
     * instances.
     */
    static Element_top[] parseStar(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_top> lst = new ArrayList<>();

        // Zero matches give an empty array, never null.
        while (lookahead(es, master, false)) {
            lst.add(parse(es, master, pl));
        }
        return lst.toArray(new Element_top[lst.size()]);
    }

    /**
     * ESP-Plus.
     * <p>
     * Parse a sequence of required <a href="Element_top.html"><code>Element_top</code></a>
     * elements from ES until the next
     * tag is no <a href="Element_top.html"><code>Element_top</code></a> tag. Return an
     * array of
     * <a
     * href="Element_top.html"><code>Element_top</code></a>
     * instances.
     */
    static Element_top[] parsePlus(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_top> lst = new ArrayList<>();

        // The first parse runs with no lookahead, so a missing first element fails inside
        // matchStartElement and does not return an empty array.
        do {
            lst.add(parse(es, master, pl));
        } while (lookahead(es, master, false));
        return lst.toArray(new Element_top[lst.size()]);
    }

    /**
     * ESP-Opt.
     * <p>
     * Parse an optional <a href="Element_top.html"><code>Element_top</code></a> element
     * from ES.
     */
    static Element_top parseOptional(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        if (lookahead(es, master, false))
            return parse(es, master, pl);
        return null;
    }

    /**
     * ESP-Lookahead.
     * <p>
     * Test, if the next event corresponds to the start tag of an
     * <a href="Element_top.html"><code>Element_top</code></a> element.
     */
    static boolean lookahead(SAXEventStream es, Extension master, boolean strict) {
        // Only the element name is tested; the master and strict parameters are ignored.
        if (es.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * ESP-One.
     * <p>
     * (Parse one element from ES: <a href="Element_top.html"><code>Element_top</code></a>.)<br>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     * Return a corresponding instance of
     * <a
     * href="Element_top.html"><code>Element_top</code></a>.
     * The stream has to be positioned at the START_ELEMENT event representing the element.
     * After parsing, the stream is positioned behind the closing END_ELEMENT event.
     */
    public static Element_top parse(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the span covers the element.
        final Location startl = es.getLocation();

        matchStartElement(es, name);

        // PRECEDE:
        final List preEthList = extractEthereals(es);
        // The pattern of the elem:
        final Element_pattern elem_1_pattern_val = Element_pattern.parse(es, master, pl);

        // Read before matchEndElement so the span stops at the closing tag rather than after it.
        final Location endl = es.getLocation();

        // <end>
        matchEndElement(es, name);
        // </end>

        final Element_top elem = new Element_top(elem_1_pattern_val);
        // Ethereals found after the start tag are attached as preceding; those after the end tag
        // are attached as trailing.
        elem.setLocation(startl, endl);

        if (!preEthList.isEmpty())
            elem.getPrecedingEthereals().addAll(preEthList);
        // TRAILING:
        List trailEthList = extractEthereals(es);

        // The trailing extraction follows matchEndElement, so those ethereals belong to this
        // element and not its next sibling.
        if (!trailEthList.isEmpty())
            // append the read Ethereals to the Ethereal container of element
            elem.getEtherealContainer().getTrailingEthereals().addAll(trailEthList);

        // The listener is told only once the element is fully built and its ethereals are
        // attached.
        if (pl != null) {
            pl.element(elem);
        }
        return elem;
    }

    /**
     * MESP-Star.
     * <p>
     * Parse a <i>sequence</i> (!) of optional
     * <a href="Element_top.html"><code>Element_top</code></a> elements from MES until
     * the next tag is no
     * <a
     * href="Element_top.html"><code>Element_top</code></a> tag.
     * Return an array of <a href="Element_top.html"><code>Element_top</code></a>
     * instances.
     */
    static Element_top[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        final ArrayList<Element_top> lst = new ArrayList<Element_top>();

        while (lookahead(mesi, false)) {
            lst.add(semiparse(mesi));
        }
        return lst.toArray(new Element_top[lst.size()]);
    }

    /**
     * MESP-Plus.
     * <p>
     * Parse a sequence of required <a
     * href="Element_top.html"><code>Element_top</code></a>
     * elements from MES until the next tag is no
     * <a href="Element_top.html"><code>Element_top</code></a> tag. Return an array of
     * <a
     * href="Element_top.html"><code>Element_top</code></a>
     * instances.
     */
    static Element_top[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        final ArrayList<Element_top> lst = new ArrayList<>();

        do {
            lst.add(semiparse(mesi));
        } while (lookahead(mesi, false));
        return lst.toArray(new Element_top[lst.size()]);
    }

    /**
     * MESP-Opt.
     * <p>
     * Parse an optional
     * <a href="Element_top.html"><code>Element_top</code></a> element from MES.
     */
    @Opt
    static Element_top semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        if (lookahead(mesi, false))
            return semiparse(mesi);
        return null;
    }

    /**
     * MESP-Lookahead.
     * <p>
     * Test, if the next element corresponds to the type <a
     * href="Element_top.html"><code>Element_top</code></a>.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mesi, boolean strict) {
        // Matching uses the tag index, 3 for this class, not the name; the index must stay
        // distinct among the element classes.
        if ( //
        (mesi.hasNext() && mesi.lookahead(0).getTagIndex() == TAG_INDEX)//
        ) {
            return true;
        }
        return false;
    }

    /**
     * MESP-One.
     * <p>
     * Parse the next element from MES as an
     * <a href="Element_top.html"><code>Element_top</code></a> element.<br>
     * <code>elem</code>{1} <code>elem_pattern</code><br>
     * Remove the corresponding
     * <a
     * href="Element_top.html"><code>Element_top</code></a> element from
     * MES and return the instance.
     */
    static Element_top semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {

        // An exhausted iterator raises the end-of-content exception, unlike a wrong tag, which
        // raises a plain content exception naming the element found.
        if (!mesi.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element startElem = mesi.lookahead(0);

        if (startElem.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, startElem.getName());
        }
        // The cast holds because the tag index matched; the element is consumed only after both
        // checks pass.
        return Element_top.class.cast(mesi.next());
    }

    // ========= VISITABLE and MATCHABLE: ============
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    // ========= RESOLVERS: ============
    public final Element_top checkRequiredAttrs() {

        return this;
    }

    // ========= INTERFACE INFO: ============
    /**
     * Create and return interface info for this element.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_top.class);
    }

}
