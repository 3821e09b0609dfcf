/*
 * Defines the typed node for an element with no attributes and no content, plus the static methods
 * that create it from a SAX event stream, from already-built siblings, from a DOM element or from
 * a decoding stream. Stream parsing consumes the start and end tags, records where the element
 * began and where its end tag starts, and files the ethereals inside and after it. Semiparsing
 * checks TAG_INDEX on the next child of a LookaheadIterator and consumes that child only when it
 * matches. The cached closures expose the parse and decode entry points as factory objects.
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
 * nomangling
 */
@Undocumented
public class Element_nomangling
    extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher> {

    // ELEMENT CONSTANTS:

    public static final int TAG_INDEX = 9;
    /**
     * Source of the shared name below; the stream parsing methods compare tags through that name.
     */
    public static final String TAG_NAME = "nomangling";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * One static instance, shared by the constructors, stream lookahead, tag matching and
     * getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //~ CONSTRUCTORS:

    // INTERFACE FOR USER CODE, to allow a user-friendly constructor:
    static private TypedContent.ParsingConstructor<? extends Element_nomangling, Element, Extension, RuntimeException> parseClosure = null;
    /**
     * Both closures stay null until the first call to their getter, which creates the object and
     * keeps it for all later calls.
     */
    static private TypedContent.DecodingConstructor<? extends Element_nomangling, Extension, RuntimeException> decodeClosure = null;

    /** EMPTY PUBLIC CONSTRUCTOR: **/
    public Element_nomangling() {
        // Initialises Element from the shared name; set() adds nothing because its body is empty.
        super(name);
        this.set();
    }

    // ELEMENT PRIVATE CONSTRUCTOR FOR PARSING:
    private Element_nomangling(org.w3c.dom.Element elem_,
                                                Extension extension_,
                                                TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // The DOM path passes the element straight to Element and skips set().
        super(elem_);
    }

    // APPLICATION CALLBACK CONSTRUCTOR FOR PARSING:
    Element_nomangling(ContentMapping data_,
                                         Extension extension_,
                                         TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // Converts the mapping with extractElement, then continues as the private DOM constructor.
        this(extractElement(data_), extension_, listener_);
    }

    /**
     * The marker parameter distinguishes this private constructor from the public varargs ones.
     * Every public varargs constructor routes through here, so preprocessor_ is always passed to
     * semiparseEmpty before set().
     */
    @SafeVarargs
    private Element_nomangling(TypedAttribute.__PreAtts __PreAtts_,
                                                TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        super(name);
        semiparseEmpty(preprocessor_);
        this.set();
    }

    /** ELEMENT PUBLIC CONSTRUCTOR FOR SEMIPARSING: **/
    @SemiparsingConstructor
    @SafeVarargs
    public Element_nomangling(@Opt Attributes attributes_,
                                                TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        // Attributes are applied after construction completes, and only when attributes_ is not
        // null.
        this(TypedAttribute.__preAtts, preprocessor_);
        if (attributes_ != null) {
            initAttrsSafe(null, null, attributes_);
        }
    }

    /** ATTR-LESS PUBLIC CONSTRUCTOR: **/
    @SafeVarargs
    public Element_nomangling(TypedSubstantial<Extension>... preprocessor_)
        throws TdomContentException {
        // Same as the semiparsing constructor with no attributes supplied.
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
    static Element_nomangling decode(DecodingInputStream stream_, Extension extension_)
        throws IOException, TdomContentException {
        // Reads nothing from stream_, since encode writes nothing; the result is a new empty
        // instance.
        return new Element_nomangling();
    }

    // Tree-Construction Interface Implementation:
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> accumulator) {
    }

    /**
     * Returns 9, the index that the iterator-based lookahead and semiparse test for.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // PARSE FUNCTIONS:

    static Element_nomangling parse(org.w3c.dom.Element elem_,
                                                    Extension extension_,
                                                    TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // Creates the node through the private DOM constructor.
        return new Element_nomangling(elem_, extension_, listener_);
    }

    static Element_nomangling parse(ContentMapping data_,
                                                    Extension extension_,
                                                    TypedNode.ParseListener<Element> listener_)
        throws TdomContentException {
        // Goes through the ContentMapping constructor, which first extracts the DOM element.
        return new Element_nomangling(data_, extension_, listener_);
    }

    /**
     * Created on the first call and cached in parseClosure; its two newInstance methods forward to
     * the ContentMapping parse and to the stream parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_nomangling, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_nomangling, Element, Extension, RuntimeException>() {

                // APPLICATION CALLBACK CONSTRUCTOR FOR PARSING:
                public Element_nomangling newInstance(ContentMapping data_,
                                                                       Extension extension_,
                                                                       TypedNode.ParseListener<Element> listener_)
                    throws TdomContentException {
                    return Element_nomangling.parse(data_, extension_, listener_);
                }
            
                // STREAM FUNCTION FOR PARSING:
                public Element_nomangling newInstance(SAXEventStream stream_,
                                                                       Extension extension_,
                                                                       TypedNode.ParseListener<Element> parseListener_)
                    throws TdomContentException, TdomXmlException {
                    // Uses the public stream parse, so locations and ethereals are recorded the
                    // same way as in a direct call.
                    return Element_nomangling.parse(stream_, extension_, parseListener_);
                }};
        }
        return parseClosure;
    }

    
    /**
     * Cached in decodeClosure on first use; its newInstance simply calls decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_nomangling,
                                            Extension,
                                            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_nomangling, Extension, RuntimeException>() {

                // CONTENT DECODER:
                public Element_nomangling newInstance(DecodingInputStream stream_, Extension extension_)
                    throws IOException, TdomContentException {
                    return Element_nomangling.decode(stream_, extension_);
                }};
        }
        return decodeClosure;
    }

    // STREAM FUNCTIONS FOR PARSING:
    static Element_nomangling[] parseStar(SAXEventStream stream_,
                                                                 Extension extension_,
                                                                 TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Parses repeatedly while lookahead sees this start tag; if the first tag is something
        // else, no parse happens and the array is empty.
        ArrayList<Element_nomangling> articles = new java.util.ArrayList<Element_nomangling>();
        while(lookahead(stream_, extension_, false)) {
            articles.add(parse(stream_,extension_, parseListener_));
        }

        return articles.toArray(new Element_nomangling[articles.size()]);
    }

    static Element_nomangling[] parsePlus(SAXEventStream stream_,
                                                                 Extension extension_,
                                                                 TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        ArrayList<Element_nomangling> articles = new java.util.ArrayList<Element_nomangling>();
        // Parses once unconditionally, then repeats while lookahead matches. Example: a single
        // such element followed by another tag gives an array of length 1.
        do {
            articles.add(parse(stream_, extension_, parseListener_));
        } while (lookahead(stream_, extension_, false));
        return articles.toArray(new Element_nomangling[articles.size()]);
    }

    static Element_nomangling parseOptional(SAXEventStream stream_,
                                                                   Extension extension_,
                                                                   TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Returns null instead of parsing when lookahead does not see this start tag.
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
        // Decided solely by whether stream_ reports a start element with this name next.
        if(stream_.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }


    // PARSE FUNCTION FOR PARSING:
    public static Element_nomangling parse(SAXEventStream stream_,
                                                            Extension extension_,
                                                            TypedNode.ParseListener<Element> parseListener_)
        throws TdomContentException, TdomXmlException {

        // Recorded before matchStartElement, so the span starts at the start tag.
        Location preBeginStartLoc = stream_.getLocation();
        matchStartElement(stream_, name);
        // Collects the ethereals that lie between the start tag and the end tag.
        List<Ethereal> preEthereals_ = extractEthereals(stream_);

        // End of the recorded span, taken just before the end tag is matched.
        Location preEndStartLoc = stream_.getLocation();
        matchEndElement(stream_, name);
        // The node is built only once both tags have been matched.
        Element_nomangling p_ = new Element_nomangling();

        p_.setLocation(preBeginStartLoc, preEndStartLoc);

        // Ethereals found inside the tags are stored as the node's preceding ethereals.
        if(!preEthereals_.isEmpty()) {
            p_.getPrecedingEthereals().addAll(preEthereals_);
        }
        // Ethereals after the end tag are collected separately and stored in the trailing list of
        // the ethereal container.
        preEthereals_ = extractEthereals(stream_);
        if (!preEthereals_.isEmpty()) {
            p_.getEtherealContainer().getTrailingEthereals().addAll(preEthereals_);
        }

        // The listener, if present, receives the node only after its location and ethereals are
        // attached.
        if (parseListener_ != null) {
            parseListener_.element(p_);
        }

        return p_;
    }

  
    // CONTENT BASED METHODS FOR SEMIPARSING:

    static Element_nomangling[] semiparseStar(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        // Collects consecutive children with tag index 9; returns an empty array if the first
        // child differs or none remain.
        ArrayList<Element_nomangling> articles = new java.util.ArrayList<>();
        while (lookahead(allChildren, false)) {
            articles.add(semiparse(allChildren));
        }
        return articles.toArray(new Element_nomangling[articles.size()]);
    }

    static Element_nomangling[] semiparsePlus(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        java.util.ArrayList<Element_nomangling> articles
            = new java.util.ArrayList<>();
        // The first child is taken without a lookahead check, so an empty iterator or a
        // non-matching first child makes semiparse throw.
        do {
            articles.add(semiparse(allChildren));
        } while (lookahead(allChildren, false));
        return articles.toArray(new Element_nomangling[articles.size()]);
    }

    /**
     * Yields null when no matching child is next; otherwise it consumes and returns that child.
     */
    @SuppressWarnings("null")
    @Opt
    static Element_nomangling semiparseOptional(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException{

        if(lookahead(allChildren, false)) {
            return semiparse(allChildren);
        }
        else {
            return null;
        }
    }

    /**
     * Reads the next child through lookahead(0) without calling next(); true only if a child
     * exists and its tag index is 9.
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
     * Throws TdomContentEndException when the iterator is empty, and TdomContentException with the
     * child's name when its tag index is not 9. Example: an Element_namespaceelementonlydefault
     * next in line has index 16 and is rejected.
     */
    static Element_nomangling semiparse(LookaheadIterator<? extends Element> allChildren)
        throws TdomContentException {
        if (!allChildren.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element element = allChildren.lookahead(0);
        if (element.getTagIndex() != TAG_INDEX) {
            throw new TdomContentException(null, element.getName());
        }
        // Reached only after the index check passes, and the cast depends on that match.
        return (Element_nomangling) allChildren.next();
    }

    /**
     * Passing this selects the visitor overload for this element type.
     */
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * The matcher overload is chosen by the static type of this.
     */
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * With no attributes defined, nothing can be missing, so the same node is returned.
     */
    public final Element_nomangling checkRequiredAttrs() { return this; }

    /**
     * Provides the element information of this element class at static level.
     * @return the factory interface(s) for this element
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Returns a new ElementInfo on each call, pairing the shared name with this class.
        return new TypedDTD.ElementInfo(name, Element_nomangling.class);
    }
}
