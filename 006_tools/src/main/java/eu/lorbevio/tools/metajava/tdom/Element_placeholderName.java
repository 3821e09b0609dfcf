/*
 * Represents the placeholderName element, whose content is text only, held as a list of
 * UnmixedContent wrappers. Instances come from direct construction from text or wrappers, from
 * parsing a DOM element or ContentMapping, from parsing a SAX event stream, from decoding a binary
 * stream, or from semiparsing already typed substantials, and every path fills the same content
 * list. A lazily created ContentFactory, shared by all instances, supplies the text wrappers and
 * indexed closures to the mixed-content helpers of the base class. Static star, plus and optional
 * helpers let a parent's content model consume runs of this element from a SAX stream by name, or
 * from built elements by TAG_INDEX.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_placeholderName extends Element_id implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Value returned by getTagIndex; the tree-based lookahead and semiparse compare against it
     * rather than the name, and the cast in semiparse relies on no other element class sharing
     * 249.
     */
    public final static int TAG_INDEX = 249;

    /**
     * Adapts the generic mixed-content factory to this element: text becomes an UnmixedContent,
     * and closures are looked up by index in two static lists shared by every instance.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, RuntimeException> {

        // The "extensible" arraylists to store the parsing/decoding closures:
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures      = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures     = new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String textString) {
            // Called once per text piece the mixed-content helpers hand over, and each call yields
            // one new wrapper.
            return new UnmixedContent(textString);
        }

        /* Never any element content here, only text: */
        @Override
        public UnmixedContent createContent(int index, TypedElement parent) { assert(false); return null; }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int index) {
            // The index goes straight to ArrayList.get, so an index outside the list's size throws
            // IndexOutOfBoundsException.
            return parseClosures.get(index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int index) {
            return decodeClosures.get(index);
        }

    }

    // The content is of type "#PCDATA" wrapped into a union
    public final CheckedList<UnmixedContent>            content             = new CheckedList<UnmixedContent>();

    /**
     * Shared zero-length array, used by the no-argument constructor and passed to parseMixed in
     * the SAX parse path.
     */
    public final static UnmixedContent[]      EMPTY_CONTENT   = new UnmixedContent[0];

    /**
     * Builds the element from ready-made wrappers in the given order; a null array makes
     * Arrays.asList throw NullPointerException, while an empty one leaves content empty.
     */
    public Element_placeholderName(UnmixedContent... args)  {
        super(name);
        content.addAll(Arrays.asList(args));
        set(/* no new direct children */);

    }


    // -----------------------------------------------------
    // Parsing stuff:
    // -----------------------------------------------------

    public final static String TAG_NAME       = "placeholderName";
    public final static String namespaceURI   = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name with an empty namespace; the SAX lookahead and the start and end tag matching
     * in parse all compare against it.
     */
    public final static NamespaceName name = new NamespaceName("placeholderName");


    /**
     * Cached factory, created on first use by factory() and then reused by every instance and by
     * the static parse and decode paths.
     */
    private static ContentFactory factory;

    private static ContentFactory factory()
    {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * DOM path: the base class receives the DOM element first, then parseMixed reads its children
     * into content with the shared factory, passing the listener along.
     */
    private Element_placeholderName(final org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        super(xml);

        /* Parse content: */
        parseMixed(factory(), extension, l, xml, content);
    }


    Element_placeholderName(final ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        // Unwraps the content mapping to its DOM element and reuses the DOM constructor.
        this(extractElement(xml), extension, l);
    }

    /**
     * Creates an element containing the given text.
     */
    @Undocumented
    public Element_placeholderName(String  text) {
        // Wraps the whole string as one entry, so content holds exactly one element afterwards.
        this(new UnmixedContent (text));
    }

    /**
     * The __PreAtts marker only sets this signature apart from the public varargs one; both public
     * semiparsing constructors delegate here, and semiparseMixed turns the substantials into
     * content entries.
     */
    @SafeVarargs
    private Element_placeholderName(TypedAttribute.__PreAtts     preAtts, TypedSubstantial<Extension>... substantials) throws TdomContentException {
        super(name);
        semiparseMixed(factory(), substantials, content);
        set(/* no new direct children */);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_placeholderName(Attributes    attrs, TypedSubstantial<Extension>... substantials) throws TdomContentException {
        this(TypedAttribute.__preAtts, substantials);
        // A null attribute set is allowed and skips attribute initialisation entirely.
        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    @SafeVarargs
    public Element_placeholderName(   TypedSubstantial<Extension>... substantials) throws TdomContentException {
        this(TypedAttribute.__preAtts, substantials);
    }


    // Empty constructor
    @Undocumented
    public Element_placeholderName() {
        // Delegates with the shared empty array, giving an element with no text.
        this(EMPTY_CONTENT);
    }


    /**
     * Sets all explicitly given children; this element has none.
     */
    public void set() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void encode(EncodingOutputStream output, Extension extension) throws IOException
    {
        // Passes the entry count ahead of the entries, both taken from the live list at the moment
        // of the call.
        encodeMixed(output, extension, content.size(), content.iterator());
    }


    static Element_placeholderName decode(DecodingInputStream i, Extension extension) throws IOException, TdomContentException
    {
        // Reads the text entries with the shared factory and hands the resulting array to the
        // varargs constructor.
        return new Element_placeholderName(decodeMixed(factory(), i, extension, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snap)
            /* Overrides TypedElement */
    {
        // Adds the unwrapped value of each entry, not the UnmixedContent wrapper itself, keeping
        // list order.
        for (UnmixedContent vc : content) {
            snap.add(vc.getContent());
        }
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

    @Override
    public String getPCData()
            /* implements TypedElement.PCDataContainer */
    {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    /**
     * Replaces the content.
     */
    @Undocumented
    public void setContent(UnmixedContent ... contents)
    {
        // Clearing first makes this a replacement rather than an append; with no arguments the
        // element ends up empty.
        content.clear();
        content.addAll(Arrays.asList(contents));
    }

    /**
     * Get the real content.
     */
    @Override
    @Undocumented
    public List<UnmixedContent>  getContent()
    {
        // Returns the live list, not a copy, so changes made through it alter this element's
        // content directly.
        return this.content;
    }


    /**
     * Package-level entry point used by the parse closure and by parent elements; it just runs the
     * DOM constructor.
     */
    static Element_placeholderName parse(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        return new Element_placeholderName(xml, extension,  l);
    }

    static Element_placeholderName parse(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException
    {
        return new Element_placeholderName(xml, extension,  l);
    }

    private static TypedContent.ParsingConstructor<? extends Element_placeholderName, Element, Extension, RuntimeException> parseClosure;

    /**
     * Created on first request and cached in the static field, so later calls return the same
     * object; both newInstance variants forward to the static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_placeholderName, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_placeholderName, Element, Extension, RuntimeException>() {

            @Override
            public Element_placeholderName newInstance(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> l) throws TdomContentException {
                return Element_placeholderName.parse(xml, extension, l);
            }
            @Override
            public Element_placeholderName newInstance(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> l) throws TdomXmlException, TdomContentException {
                return Element_placeholderName.parse(s, extension, l);
            }
        };
        return parseClosure;
    }

    /*
     * Lazily created closure for decoding this class.
     */
    private static TypedContent.DecodingConstructor<? extends Element_placeholderName, Extension, RuntimeException> decodeClosure;

    /**
     * Lazily created and cached like the parse closure, and forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_placeholderName, Extension, RuntimeException>  getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_placeholderName, Extension, RuntimeException>() {
            @Override
            public Element_placeholderName  newInstance(DecodingInputStream i, Extension extension) throws IOException, TdomContentException {
                return Element_placeholderName.decode(i, extension);
            }
        };
        return decodeClosure;
    }

    // =================================================================================
    // Content Parsing Methods
    // =================================================================================

    static Element_placeholderName[] parseStar(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException

    {
        // Zero or more: each round checks the next start element first, so when none matches the
        // result is an empty array.
        ArrayList<Element_placeholderName> _array = new ArrayList<Element_placeholderName>();
        while (lookahead(_in_, extension, false)) {
            Element_placeholderName item = parse(_in_, extension, l);
            _array.add(item);
        }
        return _array.toArray(new Element_placeholderName[_array.size()]);
    }

    static Element_placeholderName[] parsePlus(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException

    {
        ArrayList<Element_placeholderName> _array = new ArrayList<Element_placeholderName>();
        // One or more: the first item is parsed without a lookahead, so a stream not starting with
        // this element fails inside parse instead of giving an empty array.
        do {
            Element_placeholderName item = parse(_in_, extension, l);
            _array.add(item);
        } while (lookahead(_in_, extension, false));

        return _array.toArray(new Element_placeholderName[_array.size()]);
    }

    static Element_placeholderName parseOptional(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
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
        // The decision rests on the upcoming start element's name, compared with name.
        if (_in_.lookaheadStartElement(Element_placeholderName.name)) {
            return true;
        }
        return false;
    }

    @Override
    public  void host(Visitor visitor) {
        // Double dispatch: the static type here picks the visitor's overload for this class.
        visitor.        visit(this);
    }


    public static Element_placeholderName parse(final SAXEventStream  _in_, Extension extension, TypedNode.ParseListener<Element> l)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is matched and the end location before
        // the end tag, so the recorded span begins at the start tag and ends where the end tag
        // begins.
        final Location location_start = _in_.getLocation();
        matchStartElement(_in_, name);

        // Ethereals right after the start tag are collected before the content is read, and later
        // attached as preceding ethereals.
        final List precedingEthereals = extractEthereals(_in_);

        // Parse PCData content:
    {
        // Reads the text content with the shared factory, passing the listener on.
        final UnmixedContent[] _array = parseMixed(factory(), _in_, extension, l, EMPTY_CONTENT);
        final Location location_end = _in_.getLocation();
        matchEndElement(_in_, name);
        // The element is built only after the end tag has matched.
        final Element_placeholderName item = new Element_placeholderName(_array);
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
            // The listener is notified last, so it sees the element with location and ethereals
            // already set.
            l.element(item);
        }
        return item;
    }
    }

    static Element_placeholderName[] semiparseStar(final LookaheadIterator<? extends Element> trees)
        throws TdomContentException
    {
        // Tree counterpart of parseStar: collects consecutive built elements with TAG_INDEX,
        // stopping at the first other element or at the end.
        ArrayList<Element_placeholderName> _array = new ArrayList<Element_placeholderName>();
        while (lookahead(trees, false)) {
            Element_placeholderName item = semiparse(trees);
            _array.add(item);
        }
        return _array.toArray(new Element_placeholderName[_array.size()]);
    }

    static Element_placeholderName[] semiparsePlus(final LookaheadIterator<? extends Element> trees)
        throws TdomContentException
    {
        ArrayList<Element_placeholderName> _array = new ArrayList<Element_placeholderName>();
        // Tree counterpart of parsePlus: the first semiparse runs without a check, so an empty or
        // mismatched start raises an exception.
        do {
            Element_placeholderName item = semiparse(trees);
            _array.add(item);
        } while (lookahead(trees, false));

        return _array.toArray(new Element_placeholderName[_array.size()]);
    }

    @Opt
    static Element_placeholderName semiparseOptional(final LookaheadIterator<? extends Element> trees)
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

    static Element_placeholderName semiparse(final LookaheadIterator<? extends Element> trees)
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
            return (Element_placeholderName)trees.next();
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


    public final Element_placeholderName checkRequiredAttrs() {
        // Makes no attribute checks and returns this, so calls can be chained.
        return this;
    }




    /**
     * Extract declaration information
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on each call, pairing the element's name with its class.
        return new TypedDTD.ElementInfo(Element_placeholderName.name, Element_placeholderName.class);
    }

}
