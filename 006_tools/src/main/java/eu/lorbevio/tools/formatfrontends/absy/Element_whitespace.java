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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element&nbsp;<b><code>whitespace</code></b>, holding character data only.
 */
@Undocumented
public class Element_whitespace extends Element_atom implements TypedElement.PCDataContainer, Visitable<Visitor>,
        Matchable<BaseMatcher> {
    // ========= SUBSTANTIALS and WELL-FORMEDNESS: ==============
    public static final int TAG_INDEX = 48;

    /**
     * Shared lazily by all instances through factory().
     */
    private static ContentFactory factory;

    /**
     * ContentFactory for mixed Java-PCDATA-String and content of type
     * {@link Element}.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<//
    UnmixedContent, Element, Extension, RuntimeException> {
        /**
         * These lists are never filled here, so any get on them throws IndexOutOfBoundsException;
         * this is consistent with whitespace holding text only.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new ArrayList<>();
        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new ArrayList<>();

        ContentFactory() {
            // The flag is passed through to MixedContentFactory as-is.
            super(false);
        }

        @Override
        public UnmixedContent createContent(String s) {
            return new UnmixedContent(s);
        }

        @Override
        public UnmixedContent createContent(int int_tag_index, TypedElement elem) {
            // Element children are never expected in whitespace content; with assertions off this
            // returns null.
            assert false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(
                int intTagIndex) {
            return parseClosures.get(intTagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int intTagIndex) {
            return decodeClosures.get(intTagIndex);
        }

    }

    /**
     * Holds the mixed content as UnmixedContent items, which for this element are text only.
     */
    public final CheckedList<UnmixedContent> content = new CheckedList<>();

    /**
     * Instance of an empty array of type <code>UnmixedContent[]</code>, used as default content.
     */
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[] {};

    public static final String TAG_NAME = "whitespace", namespaceURI = "";

    static final String prefix = "", localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_whitespace, Element, Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_whitespace, Extension, RuntimeException> decodeClosure;

    // ========= CONSTRUCTORS and MACHINERY: ============
    /**
     * "strict" constructor.<br>
     * Init mixed PCDATA/node model.
     * 
     * @param content_param the content model
     */
    public Element_whitespace(UnmixedContent... content_param) {
        super(name);

        // Arrays.asList over the varargs, so a null array throws; the empty-content constructor
        // passes EMPTY_CONTENT for that reason.
        this.content.addAll(Arrays.asList(content_param));
        set();
    }

    /**
     * Parse constructor (unsafe).
     * <p>
     * Use {@link Element_whitespace#parse} instead.
     */
    private Element_whitespace(org.w3c.dom.Element e, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        super(e);

        // Character content of the DOM element is read into the content list through the shared
        // factory.
        parseMixed(factory(), master, pl, e, content);
    }

    /**
     * Parse constructor (safe).
     * <p>
     * Use {@link Element_whitespace#parse} instead.
     */
    Element_whitespace(ContentMapping cm, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {
        this(extractElement(cm), master, pl);
    }

    /**
     * String-based constructor.
     * 
     * @param content_content the content. To make sure, that this constructor is used, the type of the content is a
     *            String.
     */
    @Undocumented
    public Element_whitespace(String content_content) {
        // A single string becomes one UnmixedContent item.
        this(new UnmixedContent(content_content));
    }

    /**
     * Semi-parse constructor (unsafe).
     */
    @SafeVarargs
    private Element_whitespace(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... substantial)
            throws TdomContentException {
        // semiparseMixed turns the given substantials into content entries using the factory.
        super(name);
        // mixed ContentModel:
        semiparseMixed(factory(), substantial, this.content);
        set();
    }

    /**
     * Semi-parse constructor (safe).<br>
     * Attributes are taken from <code>atts</code> if it is not <code>null</code>.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_whitespace(Attributes atts, TypedSubstantial<Extension>... substantial) throws TdomContentException {
        this(TypedAttribute.__preAtts, substantial);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Semi-parse constructor (safe).<br>
     * Attributes list is empty.
     */
    @SafeVarargs
    public Element_whitespace(TypedSubstantial<Extension>... substantial) throws TdomContentException {
        this(TypedAttribute.__preAtts, substantial);
    }

    /**
     * Empty-content constructor.<br>
     * Create empty content.
     */
    @Undocumented
    public Element_whitespace() {
        // Passes the shared empty array rather than nothing at all, which picks the strict varargs
        // constructor.
        this(EMPTY_CONTENT);
    }

    /**
     * Customized content resolving.
     */
    public void set() {
    }

    // ========= ENCODERS: ==============
    @Override
    public final void encode(EncodingOutputStream eos, Extension master) throws IOException {
        // Mixed Model...
        encodeMixed(eos, master, content.size(), content.iterator());
    }

    // ========= DECODER: =============
    static Element_whitespace decode(DecodingInputStream dis, Extension master) throws IOException,
            TdomContentException {
        // Mixed Model...
        return new Element_whitespace(decodeMixed(factory(), dis, master, UnmixedContent.class, -1));
    }

    // ========= NODECURSOR-STUFF: ============
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // Each item is unwrapped so the snapshot lists the underlying substantials, not the
        // wrappers.
        for (UnmixedContent unmixedcontent : content) {
            list.add(unmixedcontent.getContent());
        }
    }

    // ========= ACCESSORS and VISITORS: ============
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the static helper, which reads the content of this element.
        return getPCData(this);
    }

    private static ContentFactory factory() {
        // Not synchronized; a race would only create an extra stateless factory.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
     * Set content (mixed PCDATA/element nodes).
     * 
     * @param content_param
     */
    @Undocumented
    public void setContent(UnmixedContent... content_param) {
        // Replaces the content and does not append; unlike the constructors it does not call set()
        // afterwards.
        content.clear();
        this.content.addAll(Arrays.asList(content_param));
    }

    @Override
    @Undocumented
    public List<UnmixedContent> getContent() {
        return content;
    }

    // ========= PARSERS: ============
    /**
     * Child parser constructor (unsafe).
     * <p>
     * In general very dangerous!<br>
     * <i>Do not use</i>, except maybe from inside another parsing constructor?
     */
    static Element_whitespace parse(org.w3c.dom.Element e, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {

        return new Element_whitespace(e, master, pl);
    }

    /**
     * Child parser constructor (safe).
     */
    static Element_whitespace parse(ContentMapping cm, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomContentException {

        return new Element_whitespace(cm, master, pl);
    }

    /**
     * ParseClosure.
     */
    static TypedContent.ParsingConstructor<? extends Element_whitespace, Element, Extension, RuntimeException> getParseClosure() {

        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_whitespace, Element, Extension, RuntimeException>() {

                @Override
                public Element_whitespace newInstance(ContentMapping cm, Extension master,
                        TypedNode.ParseListener<Element> pl) throws TdomContentException {
                    return parse(cm, master, pl);
                }

                @Override
                public Element_whitespace newInstance(SAXEventStream es, Extension master,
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
    static TypedContent.DecodingConstructor<? extends Element_whitespace, Extension, RuntimeException> getDecodeClosure() {

        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_whitespace, Extension, RuntimeException>() {

                @Override
                public Element_whitespace newInstance(DecodingInputStream dis, Extension master)
                        throws IOException, TdomContentException {
                    return decode(dis, master);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * ESP-Star.
     * <p>
     * Parse a sequence of optional <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> elements
     * from ES until the next
     * tag is no <a href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * tag. Return an array of
     * <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * instances.
     */
    static Element_whitespace[] parseStar(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_whitespace> lst = new ArrayList<>();

        while (lookahead(es, master, false)) {
            lst.add(parse(es, master, pl));
        }
        return lst.toArray(new Element_whitespace[lst.size()]);
    }

    /**
     * ESP-Plus.
     * <p>
     * Parse a sequence of required <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> elements from
     * ES until the next
     * tag is no <a href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * tag. Return an array of
     * <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * instances.
     */
    static Element_whitespace[] parsePlus(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        final ArrayList<Element_whitespace> lst = new ArrayList<>();

        do {
            lst.add(parse(es, master, pl));
        } while (lookahead(es, master, false));
        return lst.toArray(new Element_whitespace[lst.size()]);
    }

    /**
     * ESP-Opt.
     * <p>
     * Parse an optional <a href="Element_whitespace.html"><code>Element_whitespace</code></a> element from ES.
     * <p>
     */
    static Element_whitespace parseOptional(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        if (lookahead(es, master, false))
            return parse(es, master, pl);
        return null;
    }

    /**
     * ESP-Lookahead.
     * <p>
     * Test, if the next event corresponds to the start tag of an <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> element.
     * <p>
     */
    static boolean lookahead(SAXEventStream es, Extension master, boolean strict) {
        if (es.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * ESP-One.
     * <p>
     * (Parse one element from ES: <a href="Element_whitespace.html"><code>Element_whitespace</code></a>.)<br>
     * Return a corresponding instance of <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a>. The stream has to be positioned at the
     * START_ELEMENT event representing the element. After parsing, the stream is positioned behind the
     * closing END_ELEMENT event.
     */
    public static Element_whitespace parse(SAXEventStream es, Extension master, TypedNode.ParseListener<Element> pl)
            throws TdomXmlException, TdomContentException {
        final Location startl = es.getLocation();

        matchStartElement(es, name);

        // PRECEDE:
        final List preEthList = extractEthereals(es);
        // EMPTY_CONTENT is passed as the typed array template for the result; the cast depends on
        // the array that parseMixed returns.
        final Element_atom.UnmixedContent[] content_unmixedcontent_array = (UnmixedContent[]) parseMixed(factory(),
                es, master, pl, EMPTY_CONTENT);

        // Taken before the end tag is consumed, as in Element_top.parse.
        final Location endl = es.getLocation();

        // <end>
        matchEndElement(es, name);
        // </end>

        final Element_whitespace elem = new Element_whitespace(content_unmixedcontent_array);
        elem.setLocation(startl, endl);

        if (!preEthList.isEmpty())
            elem.getPrecedingEthereals().addAll(preEthList);
        // TRAILING:
        List trailEthList = extractEthereals(es);

        // Trailing ethereals are read after the end tag and stored in the ethereal container.
        if (!trailEthList.isEmpty())
            // append the read Ethereals to the Ethereal container of element
            elem.getEtherealContainer().getTrailingEthereals().addAll(trailEthList);

        if (pl != null) {
            pl.element(elem);
        }
        return elem;
    }

    /**
     * MESP-Star.
     * <p>
     * Parse a <i>sequence</i> (!) of optional <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> elements
     * from MES until the next
     * tag is no <a href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * tag. Return an array of <a href="Element_whitespace.html"><code>Element_whitespace</code></a>
     * instances.
     */
    static Element_whitespace[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        final ArrayList<Element_whitespace> lst = new ArrayList<Element_whitespace>();

        while (lookahead(mesi, false)) {
            lst.add(semiparse(mesi));
        }
        return lst.toArray(new Element_whitespace[lst.size()]);
    }

    /**
     * MESP-Plus.
     * <p>
     * Parse a sequence of required <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> elements
     * from MES until the next tag is
     * no <a href="Element_whitespace.html"><code>Element_whitespace</code></a> tag.
     * Return an array of <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> instances.
     */
    static Element_whitespace[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        final ArrayList<Element_whitespace> lst = new ArrayList<>();

        do {
            lst.add(semiparse(mesi));
        } while (lookahead(mesi, false));
        return lst.toArray(new Element_whitespace[lst.size()]);
    }

    /**
     * MESP-Opt.
     * <p>
     * Parse an optional <a href="Element_whitespace.html"><code>Element_whitespace</code></a> element from MES.
     */
    @Opt
    static Element_whitespace semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {
        if (lookahead(mesi, false))
            return semiparse(mesi);
        return null;
    }

    /**
     * MESP-Lookahead.
     * <p>
     * Test, if the next element corresponds to the type <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a>.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mesi, boolean strict) {
        // Matching uses tag index 48 only.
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
     * Parse the next element from MES as an <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> element.<br>
     * Remove the corresponding <a
     * href="Element_whitespace.html"><code>Element_whitespace</code></a> element from
     * MES and return the instance.
     */
    static Element_whitespace semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mesi)
            throws TdomContentException {

        if (!mesi.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element startElem = mesi.lookahead(0);

        // A wrong tag is reported by name and nothing is consumed.
        if (startElem.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, startElem.getName());
        }
        return Element_whitespace.class.cast(mesi.next());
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
    public final Element_whitespace checkRequiredAttrs() {

        return this;
    }

    // ========= INTERFACE INFO: ============
    /**
     * Create and return interface info for this element.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_whitespace.class);
    }

}
