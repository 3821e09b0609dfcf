/*
 * Represents an element that has no attributes and no content as a typed tree node, and provides
 * the static entry points that build it by stream parsing, semiparsing or decoding. Stream parsing
 * first checks with lookahead for a start tag carrying this name. It then matches the start and
 * end tags and records the source span and the ethereals around the tags. Semiparsing works on
 * children that are already built: it pulls them from a LookaheadIterator by comparing TAG_INDEX.
 * The Star, Plus and Optional variants wrap the single-item methods for zero-or-more, one-or-more
 * and zero-or-one occurrences.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * <i>Synopsis:</i>
 * 
 * namespaceelementonlydefault
 */
@Undocumented
public class Element_namespaceelementonlydefault
    extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher> {

    // ELEMENT CONSTANTS:

    public static final int TAG_INDEX = 16;
    /**
     * Tag name that the shared name below is built from; stream lookahead and tag matching use
     * that name rather than this string.
     */
    public static final String TAG_NAME = "namespaceelementonlydefault";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Built from TAG_NAME alone; lookahead, matchStartElement, matchEndElement and
     * getInterfaceInfo all refer to this one static instance.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //~ CONSTRUCTORS:

    // INTERFACE FOR USER CODE, to allow a user-friendly constructor:
    static private TypedContent.ParsingConstructor<? extends Element_namespaceelementonlydefault, Element, Extension, RuntimeException> parseClosure = null;
    /**
     * Both closures start null. Each is created on the first call to getParseClosure or
     * getDecodeClosure, and that same object is returned on every later call.
     */
    static private TypedContent.DecodingConstructor<? extends Element_namespaceelementonlydefault, Extension, RuntimeException> decodeClosure = null;

    /** EMPTY PUBLIC CONSTRUCTOR: **/
    public Element_namespaceelementonlydefault() {
        // set() has an empty body, so the new instance holds nothing beyond what Element sets up
        // from name.
        super(name);
        this.set();
    }

    // ELEMENT PRIVATE CONSTRUCTOR FOR PARSING:
    private Element_namespaceelementonlydefault(org.w3c.dom.Element elem_,
                                                Extension extension_,
                                                TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // Unlike the constructors that start from name, this one hands the DOM element straight to
        // Element and does not call set().
        super(elem_);
    }

    // APPLICATION CALLBACK CONSTRUCTOR FOR PARSING:
    Element_namespaceelementonlydefault(ContentMapping data_,
                                         Extension extension_,
                                         TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping, and construction then proceeds
        // exactly as in the private DOM constructor.
        this(extractElement(data_), extension_, listener_);
    }

    /**
     * The __PreAtts parameter only gives this private constructor a signature distinct from the
     * public varargs one. Both public varargs constructors go through here, so semiparseEmpty runs
     * on the preprocessor_ items before set() in either case.
     */
    @SafeVarargs
    private Element_namespaceelementonlydefault(TypedAttribute.__PreAtts __PreAtts_,
                                                TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        super(name);
        semiparseEmpty(preprocessor_);
        this.set();
    }

    /** ELEMENT PUBLIC CONSTRUCTOR FOR SEMIPARSING: **/
    @SemiparsingConstructor
    @SafeVarargs
    public Element_namespaceelementonlydefault(@Opt Attributes attributes_,
                                                TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        // Attributes are applied only after the shared path has run; with null attributes_ the
        // result is the same as from the attribute-less constructor.
        this(TypedAttribute.__preAtts, preprocessor_);
        if (attributes_ != null) {
            initAttrsSafe(null, null, attributes_);
        }
    }

    /** ATTR-LESS PUBLIC CONSTRUCTOR: **/
    @SafeVarargs
    public Element_namespaceelementonlydefault(TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        // Equivalent to the semiparsing constructor called with null attributes.
        this(TypedAttribute.__preAtts, preprocessor_);
    }

    //~ METHODS:

    public void set() {
    }

    // CONTENT ENCODER:
    public final void encode(EncodingOutputStream stream_, Extension extension_)
        throws IOException {
    }
    // CONTENT DECODER:
    static Element_namespaceelementonlydefault decode(DecodingInputStream stream_, Extension extension_)
        throws IOException, TdomContentException {
        // Nothing is read from stream_, matching encode, which writes nothing; decoding just
        // yields a new empty instance.
        return new Element_namespaceelementonlydefault();
    }

    // Tree-Construction Interface Implementation:
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> accumulator) {
    }

    /**
     * Returns 16, the value that semiparse and the iterator lookahead compare against to recognise
     * this element among already-built siblings.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // PARSE FUNCTIONS:

    static Element_namespaceelementonlydefault parse(org.w3c.dom.Element elem_,
                                                    Extension extension_,
                                                    TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        return new Element_namespaceelementonlydefault(elem_, extension_, listener_);
    }

    static Element_namespaceelementonlydefault parse(ContentMapping data_,
                                                    Extension extension_,
                                                    TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // Goes through the ContentMapping constructor, which extracts the DOM element before
        // calling Element.
        return new Element_namespaceelementonlydefault(data_, extension_, listener_);
    }

    /**
     * Returns a ParsingConstructor whose two newInstance methods forward to the ContentMapping
     * parse and to the stream parse; it is built on first request and cached in parseClosure.
     */
    static TypedContent.ParsingConstructor<? extends Element_namespaceelementonlydefault, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_namespaceelementonlydefault, Element, Extension, RuntimeException>() {

                // APPLICATION CALLBACK CONSTRUCTOR FOR PARSING:
                public Element_namespaceelementonlydefault newInstance(ContentMapping data_,
                                                                       Extension extension_,
                                                                       TypedNode.ParseListener<Element> listener_)
                    throws TdomContentException {
                    return Element_namespaceelementonlydefault.parse(data_, extension_, listener_);
                }
            
                // STREAM FUNCTION FOR PARSING:
                public Element_namespaceelementonlydefault newInstance(SAXEventStream stream_,
                                                                       Extension extension_,
                                                                       TypedNode.ParseListener<Element> parseListener_)
                    throws TdomContentException, TdomXmlException {
                    // Forwards to the public stream parse, so callers holding only the closure get
                    // the same location and ethereal handling.
                    return Element_namespaceelementonlydefault.parse(stream_, extension_, parseListener_);
                }};
        }
        return parseClosure;
    }

    
    /**
     * Uses the same lazy caching as getParseClosure, for a DecodingConstructor that forwards to
     * decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_namespaceelementonlydefault,
                                            Extension,
                                            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_namespaceelementonlydefault, Extension, RuntimeException>() {

                // CONTENT DECODER:
                public Element_namespaceelementonlydefault newInstance(DecodingInputStream stream_, Extension extension_)
                    throws IOException, TdomContentException {
                    return Element_namespaceelementonlydefault.decode(stream_, extension_);
                }};
        }
        return decodeClosure;
    }

    // STREAM FUNCTIONS FOR PARSING:
    static Element_namespaceelementonlydefault[] parseStar(SAXEventStream stream_,
                                                           Extension extension_,
                                                           TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Keeps parsing while the next start tag has this name. Example: two such elements
        // followed by a different tag give an array of length 2. If the first tag differs, parse
        // is never called and the array is empty.
        ArrayList<Element_namespaceelementonlydefault> articles = new java.util.ArrayList<Element_namespaceelementonlydefault>();
        while(lookahead(stream_, extension_, false)) {
            articles.add(parse(stream_,extension_, parseListener_));
        }

        return articles.toArray(new Element_namespaceelementonlydefault[articles.size()]);
    }

    static Element_namespaceelementonlydefault[] parsePlus(SAXEventStream stream_,
                                                           Extension extension_,
                                                           TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        ArrayList<Element_namespaceelementonlydefault> articles = new java.util.ArrayList<Element_namespaceelementonlydefault>();
        // The first parse has no lookahead guard, so one parse is attempted even when the stream
        // does not start with this tag; lookahead controls only the repeats.
        do {
            articles.add(parse(stream_, extension_, parseListener_));
        } while (lookahead(stream_, extension_, false));
        return articles.toArray(new Element_namespaceelementonlydefault[articles.size()]);
    }

    static Element_namespaceelementonlydefault parseOptional(SAXEventStream stream_,
                                                             Extension extension_,
                                                             TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Returns null instead of parsing when the next start tag is not this element.
        if(lookahead(stream_, extension_, false)) {
            return parse(stream_, extension_, parseListener_);
        } else {
            return null;
        }
    }

    // LOOK-AHEAD FUNCTION FOR PARSING:
    static boolean lookahead(SAXEventStream stream_,
                             Extension extension_,
                             boolean acceptXmlElements_) {
        // The result depends only on whether stream_ reports a start element with this name next.
        if(stream_.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }


    // PARSE FUNCTION FOR PARSING:
    public static Element_namespaceelementonlydefault parse(SAXEventStream stream_,
                                                            Extension extension_,
                                                            TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Taken before the start tag is matched, so the recorded span begins at the start tag.
        Location preBeginStartLoc = stream_.getLocation();
        matchStartElement(stream_, name);
        // Ethereals read between the start tag and the end tag.
        List<Ethereal> preEthereals_ = extractEthereals(stream_);

        // Second position, taken just before the end tag is matched; setLocation stores the pair
        // below.
        Location preEndStartLoc = stream_.getLocation();
        matchEndElement(stream_, name);
        // The node is created only after both tags have matched, using the empty constructor.
        Element_namespaceelementonlydefault p_ = new Element_namespaceelementonlydefault();

        p_.setLocation(preBeginStartLoc, preEndStartLoc);

        // Ethereals from inside the tags become the node's preceding ethereals.
        if(!preEthereals_.isEmpty()) {
            p_.getPrecedingEthereals().addAll(preEthereals_);
        }
        // A second extraction, after the end tag, collects what follows the element; those
        // ethereals go to the trailing list of the ethereal container, so the two extractions land
        // in different lists.
        preEthereals_ = extractEthereals(stream_);
        if (!preEthereals_.isEmpty()) {
            p_.getEtherealContainer().getTrailingEthereals().addAll(preEthereals_);
        }

        // A listener, when one is given, is notified only after the location and the ethereals are
        // attached.
        if (parseListener_ != null) {
            parseListener_.element(p_);
        }

        return p_;
    }

  
    // CONTENT BASED METHODS FOR SEMIPARSING:

    static Element_namespaceelementonlydefault[] semiparseStar(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        // Takes children while the next one carries TAG_INDEX; an exhausted iterator or a
        // different next child yields an empty array.
        ArrayList<Element_namespaceelementonlydefault> articles = new java.util.ArrayList<>();
        while (lookahead(allChildren, false)) {
            articles.add(semiparse(allChildren));
        }
        return articles.toArray(new Element_namespaceelementonlydefault[articles.size()]);
    }

    static Element_namespaceelementonlydefault[] semiparsePlus(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        java.util.ArrayList<Element_namespaceelementonlydefault> articles
            = new java.util.ArrayList<>();
        // The first semiparse has no guard. An empty iterator throws TdomContentEndException, and
        // a different first child throws TdomContentException.
        do {
            articles.add(semiparse(allChildren));
        } while (lookahead(allChildren, false));
        return articles.toArray(new Element_namespaceelementonlydefault[articles.size()]);
    }

    /**
     * Returns null when the iterator is exhausted or the next child has another tag index;
     * otherwise it consumes that child and returns it.
     */
    @SuppressWarnings("null")
    @Opt
    static Element_namespaceelementonlydefault semiparseOptional(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        if(lookahead(allChildren, false)) {
            return semiparse(allChildren);
        }
        else {
            return null;
        }
    }

    /**
     * Looks at the next child without calling next(); true only when a child exists and its tag
     * index is 16.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> allContents,
                             boolean acceptOtherTags) {
        if ((allContents.hasNext())
                && (allContents.lookahead(0).getTagIndex() == TAG_INDEX)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * next() is called only after both checks pass. Example: if the next child is an
     * Element_nomangling, its tag index 9 differs from 16, and TdomContentException is thrown with
     * that child's name.
     */
    static Element_namespaceelementonlydefault semiparse(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException {
        if (!allChildren.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element element = allChildren.lookahead(0);
        if (element.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, element.getName());
        }
        // The cast relies on the tag index check above having matched this class.
        return (Element_namespaceelementonlydefault) allChildren.next();
    }

    /**
     * Double dispatch: passing this selects the visitor overload for this element's static type.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Same dispatch pattern: the matcher overload chosen is the one for this element type.
     */
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * There are no attributes to check, so the node itself is returned, which allows chaining.
     */
    public final Element_namespaceelementonlydefault checkRequiredAttrs() { return this; }

    /**
     * Provides the element information of this element class at static level.
     * @return the factory interface(s) for this element
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on each call, pairing the shared name with this class.
        return new TypedDTD.ElementInfo(name, Element_namespaceelementonlydefault.class);
    }
}
