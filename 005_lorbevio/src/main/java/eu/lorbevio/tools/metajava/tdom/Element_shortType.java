package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * Element {@code <shortType>}.
 * <P>The element itself has empty content.
 */
@User
public
class Element_shortType
        extends Element_builtinType
        implements Visitable<Visitor>, Matchable<BaseMatcher> {


    
    /** The unique integer index of this node type. */
    public final static int TAG_INDEX = 44;
    /** The tag name of this node type. */
    public final static String TAG_NAME = "shortType";
    /** The qualified name of this node type. */
    public final static NamespaceName name = new NamespaceName("shortType");
    
    /** The local namespace prefix. */
    final static String prefix = "";
    /** The local namespace URI. */
    final static String namespaceURI = "";
    /** The local tag name. */
    final static String localName = "";


    //----------------------------------------------------------------------
    // SUBSTANTIALS -- none

    //----------------------------------------------------------------------
    // CONSTRUCTORS / FACTORIES

    /**
     * Creates a new empty {@link Element_shortType}.
     */
    public Element_shortType() {

        // call super constructor:
        super(name);
        
        // make assignments etc.:
        set();
    }
    
    /** Content parsing; used in {@link #parse}. */
    private Element_shortType(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException {

        // call super constructor:
        super(elem);
    }
    
    /** Package-private constructor used with a {@link ContentMapping}. */
    Element_shortType(ContentMapping elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException{
        // Goes through the DOM constructor, which ignores extension and elementObserver, so this
        // path never reports the new element to the observer.
        this(extractElement(elem), extension, elementObserver);
    }
    
    /** Semi-parsing content constructor (interface). */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_shortType(Attributes atts, TypedSubstantial<Extension> ... substantials) throws TdomContentException {

        // call the synthetic super constructor:
        this(TypedAttribute.__preAtts, substantials);

        // assignments for the fixed attributes:
        if (atts != null)
           initAttrsSafe(null, null, atts);
    }
    
    /** Semi-parsing content constructor (internal). */
    @SafeVarargs
    private Element_shortType(TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension> ... substantials) throws TdomContentException {

        // call super constructor:
        super(name);
        
        // parsing, validation, and assignments:
        semiparseEmpty(substantials);
        
        // make assignments etc.:
        set();
    }

    /** Semi-parsing content constructor without attributes. */
    @SafeVarargs
    public Element_shortType(TypedSubstantial<Extension> ... substantials) throws TdomContentException {
        // Same path as the attribute-taking constructor with null attributes: the content is
        // checked to be empty and no attributes are initialised.
        this(TypedAttribute.__preAtts, substantials);
    }
    

    /** Assign the members from the given arguments. */
    public void set() {
    }


    //----------------------------------------------------------------------
    // CONSTRUCTOR-HELPERS
    
    
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
    }
    
    /**
     * Reads nothing, matching encode, which writes nothing. If encode ever writes data, this must
     * read the same items in the same order or later nodes in the stream will be misread.
     */
    static Element_shortType decode(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException {
        return new Element_shortType();
    }

    /**
     * Adds no entries, so a snapshot of this element is always empty.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // empty content, nothing to record
    }


    //----------------------------------------------------------------------
    // ACCESSORS
   
    @Override public final int getTagIndex() { return TAG_INDEX; }   

    //----------------------------------------------------------------------
    // CANONICAL FACTORIES
    
    /** Package-private DOM parse. */ 
    static Element_shortType parse(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException {
    	return new Element_shortType(elem, extension, elementObserver);
    }
    
    /** Package-private custom parse. */
    static Element_shortType parse(ContentMapping elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException 
    {
        return new Element_shortType(elem, extension, elementObserver);
    }
    
    /**
     * Created lazily on first use without locking. Concurrent first calls may each build an
     * instance, but the closure has no fields, so any of them behaves the same.
     */
    private static TypedContent.ParsingConstructor<? extends Element_shortType, Element,Extension, RuntimeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_shortType, Element,Extension, RuntimeException> getParseClosure() {
        if (Element_shortType.parseClosure == null) 
            Element_shortType.parseClosure = new TypedContent.ParsingConstructor<Element_shortType, Element, Extension, RuntimeException>() {
                // ContentMapping input goes to the package-private parse(ContentMapping, ...), so
                // it inherits that path's handling of the observer.
                @Override public Element_shortType	   newInstance(ContentMapping element, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException { return Element_shortType.parse(element, extension, elementObserver); }
                // SAX input goes to the public stream parse, the only path here that attaches
                // locations and ethereals and notifies the observer.
                @Override public Element_shortType newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException { return Element_shortType.parse(stream, extension, elementObserver); }
            };
        return Element_shortType.parseClosure;
    }
    
    /**
     * Lazily initialised like parseClosure, with the same reasoning for unsynchronised access.
     */
    private static TypedContent.DecodingConstructor<? extends Element_shortType, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_shortType, Extension, RuntimeException> getDecodeClosure ()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_shortType, Extension, RuntimeException>(){
                @Override public Element_shortType newInstance(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException { return Element_shortType.decode(stream, extension); }
            };
        return decodeClosure;
    }



    //----------------------------------------------------------------------
    // STREAM PARSING

    /**
     * Parse and return a zero or more sequence of {@link Element_shortType} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next start element event which is tested by
     * {@link #lookahead(SAXEventStream, Extension, boolean)}.
     *
     * @throws TdomContentException
     */
    static Element_shortType[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        List<Element_shortType> acc = new ArrayList<Element_shortType>();
        // Zero matches is valid here; the result is then an empty array, never null.
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, elementObserver));
        }
        return acc.toArray(new Element_shortType[acc.size()]);
    }

    /**
     * Parse and return a one or more sequence of {@link Element_shortType} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next start element event which is tested by
     * {@link #lookahead(SAXEventStream, Extension, boolean)}.
     *
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static Element_shortType [] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        List<Element_shortType> acc = new ArrayList<Element_shortType>();
        // The first element is parsed without a lookahead check, so if it is missing, parse fails
        // instead of returning an empty array.
        do {
            acc.add(parse(stream, extension, elementObserver));
        } while (lookahead(stream, extension, false));
        return acc.toArray(new Element_shortType[acc.size()]);
    }

    /**
     * Parse and return an optional {@link Element_shortType} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next event, and is implemented by calling {@link #lookahead}.
     *
     * @throws TdomContentException if the lookahead is successful, but the parsing fails
     * @throws TdomXmlException 
     * @see #lookahead
     */
    static Element_shortType parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException { 
        // Returns null when the next start tag is not shortType; callers must handle null.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, elementObserver);
        }
        return null;
    }

    /**
     * Check if we are looking at an element start event matching the element type 
     * of this {@link Element_shortType} type. Does not consume any events.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean strict) {
        // Only the start-element name is compared; extension and strict have no effect on the
        // result.
        if (stream.lookaheadStartElement(name))
            return true;
        else {
            return false;
        }
    }

    
    /**
     * Parse and return a {@link Element_shortType} object using the given stream
     * of SAX events. If not {@code null}, the parse listener will be called with the newly
     * parsed object <I>before</I> the parsing recursion is left, and <I>after</I> all parse listeners
     * of sub structures have been called.
     *
     * @throws TdomContentException If the element to parse does not satisfy the constraints given by
     *        the DTD, e.g. instead of {@code <shortType>} something different has been found.
     * @throws TdomXmlException
     */
    public static Element_shortType parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        // The begin location is taken before the start tag is consumed, so the span includes the
        // tag itself.
        final Location begin = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals right after the start tag become preceding ethereals of the instance.
        final List startEthereal = extractEthereals(stream);
        // The end location is read before the end tag is matched, so the span stops where the end
        // tag begins.
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        
        Element_shortType instance = new Element_shortType();
        instance.setLocation(begin, end);
        if (! (startEthereal.isEmpty())) { instance.getPrecedingEthereals().addAll(startEthereal); }
        // Ethereals after the end tag are consumed here and kept as trailing ethereals, so the
        // next sibling's parse does not see them.
        final List endEthereal = extractEthereals(stream);
        if (! (endEthereal.isEmpty())) { instance.getEtherealContainer().getTrailingEthereals().addAll(endEthereal); }
 
        // Runs only after the whole element and its trailing ethereals have been consumed.
        if (elementObserver != null) { elementObserver.element(instance); }
        return instance;
    }
    
    static Element_shortType [] semiparseStar (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        List<Element_shortType> acc = new ArrayList<Element_shortType>();
        while (lookahead(lookahead, false))
            acc.add(semiparse(lookahead));
        return acc.toArray(new Element_shortType[acc.size()]);
    }

    /**
     * Example: content [shortType, shortType, other] gives two elements and leaves "other"
     * unconsumed. Empty content throws instead of returning an empty array.
     */
    static Element_shortType [] semiparsePlus (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        List<Element_shortType> acc = new ArrayList<Element_shortType>();
        do 
            acc.add(semiparse(lookahead));
        while (lookahead(lookahead, false));
        return acc.toArray(new Element_shortType[acc.size()]);
    }

    @Opt
    static Element_shortType semiparseOptional (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        if (lookahead(lookahead, false))
            return semiparse(lookahead);
        else 
            return null;
    }

    static boolean lookahead (LookaheadIterator<? extends Element> lookahead, boolean strict) {
        // hasNext is checked first so lookahead(0) is never called on exhausted content. Matching
        // uses the tag index, not the name.
        if ( lookahead.hasNext()  &&  lookahead.lookahead(0).getTagIndex() == TAG_INDEX)
            return true; 
        else 
            return false;
    }

    static Element_shortType semiparse(LookaheadIterator<? extends Element> lookahead) throws TdomContentException  
    {
        // Running out of content raises the end-specific exception. A wrong element raises the
        // general one, naming the element that was found.
        if (! (lookahead.hasNext())) { throw new TdomContentEndException(null); }
        final Element first = lookahead.lookahead(0);
        // The cast relies on TAG_INDEX belonging to this class alone; any other class reporting 44
        // would fail here with a ClassCastException.
        if (first.getTagIndex() == TAG_INDEX)
            return (Element_shortType) (lookahead.next());
        else 
            throw new TdomContentException(null, first.getName());
    }
    
    /**
     * Double dispatch: the visitor overload chosen at compile time is the one for
     * Element_shortType.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    //----------------------------------------------------------------------
    // SANITY
    
    public final Element_shortType checkRequiredAttrs() { return this; }

    //----------------------------------------------------------------------
    // INTERFACE INFO

    /** Interface information. */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name, Element_shortType.class); }
    
}
