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
 * Element {@code <simpleLambdaParam>}.
 * <P>
 * The element's content model is as follows:<BLOCKQUOTE>{@code
 * <!ELEMENT simpleLambdaParam ( id )>
 * }</BLOCKQUOTE>
 */
@User
public
class Element_simpleLambdaParam
        extends Element_lambdaParams
        implements Visitable<Visitor>, Matchable<BaseMatcher> {


    
    /** The unique integer index of this node type. */
    public final static int TAG_INDEX = 98;
    /** The tag name of this node type. */
    public final static String TAG_NAME = "simpleLambdaParam";
    /** The qualified name of this node type. */
    public final static NamespaceName name = new NamespaceName("simpleLambdaParam");
    
    /** The local namespace prefix. */
    final static String prefix = "";
    /** The local namespace URI. */
    final static String namespaceURI = "";
    /** The local tag name. */
    final static String localName = "";


    //----------------------------------------------------------------------
    // SUBSTANTIALS

    
    /** Substantial field {@link Element_id id}. */
    Element_id elem_1_id;

    //----------------------------------------------------------------------
    // CONSTRUCTORS / FACTORIES

    /**
     * Creates a new {@link Element_simpleLambdaParam} using the given substantials.
     * <P>
     * <I><B>Note:</B> The newly created tree has no ethereal comments.
     * Use {@link #parse} for keeping ethereal comments.</I>
     * @param elem_1_id 
     */
    public Element_simpleLambdaParam(Element_id elem_1_id) {

        // call super constructor:
        super(name);
        
        // make assignments etc.:
        set(elem_1_id);
    }
    
    /** Content parsing; used in {@link #parse}. */
    private Element_simpleLambdaParam(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException {

        // call super constructor:
        super(elem);
        
        // parsing, validation, and assignments:
        this.elem_1_id = Element_id.parse(DTD.dtd.parseContent(elem), extension, elementObserver);
    }
    
    /** Package-private constructor used with a {@link ContentMapping}. */
    Element_simpleLambdaParam(ContentMapping elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException{
        // Goes through the DOM constructor, which parses the single id child with the same
        // observer but never reports this element itself.
        this(extractElement(elem), extension, elementObserver);
    }
    
    /** Semi-parsing content constructor (interface). */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_simpleLambdaParam(Attributes atts, Element ... content) throws TdomContentException {

        // call the synthetic super constructor:
        this(TypedAttribute.__preAtts, content);

        // assignments for the fixed attributes:
        if (atts != null)
           initAttrsSafe(null, null, atts);
    }
    
    /** Semi-parsing content constructor (internal). */
    @SafeVarargs
    private Element_simpleLambdaParam(TypedAttribute.__PreAtts dummy, Element ... content) throws TdomContentException {

        // call super constructor:
        super(name);
        
        // parsing, validation, and assignments:
        {
            // The varargs content is read in order. Exactly one Element_id must come first, or
            // semiparse throws.
            LookaheadIterator<Element> it = new LookaheadIterator<Element>(content);
            {
                set(Element_id.semiparse(it));
            }
            // Anything after the id is rejected, and the exception names the first surplus
            // element. Example: content [id, id] fails on the second id.
            if (it.hasNext()) {
                throw new TdomContentException(null, it.next().getName());
            }
        }
    }

    /** Semi-parsing content constructor without attributes. */
    @SafeVarargs
    public Element_simpleLambdaParam(Element ... content) throws TdomContentException {
        // Same path as the attribute-taking constructor with null attributes: content is
        // semiparsed and no attributes are initialised.
        this(TypedAttribute.__preAtts, content);
    }
    

    /** Assign the members from the given arguments. 
     * @param elem_1_id */
    public void set(Element_id elem_1_id) {
        // The string is the argument name passed to checkStrict. setElem_1_id uses the same check
        // with its own parameter name.
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    }


    //----------------------------------------------------------------------
    // CONSTRUCTOR-HELPERS
    
    
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Writes only the id child. decode reads it back with Element_id.decode, so both sides
        // must stay in the same order.
        this.elem_1_id.encode(false, stream,extension);
    }
    
    static Element_simpleLambdaParam decode(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException {
        // Builds through the public constructor, so the decoded id passes the same checkStrict as
        // a directly constructed one.
        return new Element_simpleLambdaParam(Element_id.decode(stream, extension));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // The snapshot always holds exactly one entry, the id child.
        snapshot.add(this.elem_1_id);
    }


    //----------------------------------------------------------------------
    // ACCESSORS
   
    @Override public final int getTagIndex() { return TAG_INDEX; }   
    @User public Element_id getElem_1_id() { return this.elem_1_id; }    
    /**
     * Returns the previous child so the caller can reuse or compare it. The new value is checked
     * before it replaces the old one.
     */
    @User public Element_id setElem_1_id(Element_id newElem_1_id) 
        { Element_id old = getElem_1_id(); this.elem_1_id =   checkStrict("newElem_1_id", newElem_1_id); return old; }

    //----------------------------------------------------------------------
    // CANONICAL FACTORIES
    
    /** Package-private DOM parse. */ 
    static Element_simpleLambdaParam parse(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException {
    	return new Element_simpleLambdaParam(elem, extension, elementObserver);
    }
    
    /** Package-private custom parse. */
    static Element_simpleLambdaParam parse(ContentMapping elem, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException 
    {
        return new Element_simpleLambdaParam(elem, extension, elementObserver);
    }
    
    private static TypedContent.ParsingConstructor<? extends Element_simpleLambdaParam, Element,Extension, RuntimeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_simpleLambdaParam, Element,Extension, RuntimeException> getParseClosure() {
        if (Element_simpleLambdaParam.parseClosure == null) 
            Element_simpleLambdaParam.parseClosure = new TypedContent.ParsingConstructor<Element_simpleLambdaParam, Element, Extension, RuntimeException>() {
                @Override public Element_simpleLambdaParam	   newInstance(ContentMapping element, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomContentException { return Element_simpleLambdaParam.parse(element, extension, elementObserver); }
                @Override public Element_simpleLambdaParam newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException { return Element_simpleLambdaParam.parse(stream, extension, elementObserver); }
            };
        return Element_simpleLambdaParam.parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_simpleLambdaParam, Extension, RuntimeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_simpleLambdaParam, Extension, RuntimeException> getDecodeClosure ()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_simpleLambdaParam, Extension, RuntimeException>(){
                @Override public Element_simpleLambdaParam newInstance(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException { return Element_simpleLambdaParam.decode(stream, extension); }
            };
        return decodeClosure;
    }



    //----------------------------------------------------------------------
    // STREAM PARSING

    /**
     * Parse and return a zero or more sequence of {@link Element_simpleLambdaParam} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next start element event which is tested by
     * {@link #lookahead(SAXEventStream, Extension, boolean)}.
     *
     * @throws TdomContentException
     */
    static Element_simpleLambdaParam[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        List<Element_simpleLambdaParam> acc = new ArrayList<Element_simpleLambdaParam>();
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, elementObserver));
        }
        return acc.toArray(new Element_simpleLambdaParam[acc.size()]);
    }

    /**
     * Parse and return a one or more sequence of {@link Element_simpleLambdaParam} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next start element event which is tested by
     * {@link #lookahead(SAXEventStream, Extension, boolean)}.
     *
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static Element_simpleLambdaParam [] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        List<Element_simpleLambdaParam> acc = new ArrayList<Element_simpleLambdaParam>();
        do {
            acc.add(parse(stream, extension, elementObserver));
        } while (lookahead(stream, extension, false));
        return acc.toArray(new Element_simpleLambdaParam[acc.size()]);
    }

    /**
     * Parse and return an optional {@link Element_simpleLambdaParam} object from the given stream of
     * SAX events and use the parse listener to process the elements individually before reporting success.
     * The lookahead is limited to the next event, and is implemented by calling {@link #lookahead}.
     *
     * @throws TdomContentException if the lookahead is successful, but the parsing fails
     * @throws TdomXmlException 
     * @see #lookahead
     */
    static Element_simpleLambdaParam parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException { 
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, elementObserver);
        }
        return null;
    }

    /**
     * Check if we are looking at an element start event matching the element type 
     * of this {@link Element_simpleLambdaParam} type. Does not consume any events.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean strict) {
        if (stream.lookaheadStartElement(name))
            return true;
        else {
            return false;
        }
    }

    
    /**
     * Parse and return a {@link Element_simpleLambdaParam} object using the given stream
     * of SAX events. If not {@code null}, the parse listener will be called with the newly
     * parsed object <I>before</I> the parsing recursion is left, and <I>after</I> all parse listeners
     * of sub structures have been called.
     *
     * @throws TdomContentException If the element to parse does not satisfy the constraints given by
     *        the DTD as seen above, e.g. instead of {@code <simpleLambdaParam>} something different has been found.
     * @throws TdomXmlException
     */
    public static Element_simpleLambdaParam parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> elementObserver) throws TdomXmlException, TdomContentException {
        final Location begin = stream.getLocation();
        matchStartElement(stream, name);
        final List startEthereal = extractEthereals(stream);
        // The child is parsed with the same observer, so its notification, and those of anything
        // inside it, fire before this element's.
        final Element_id elem_1 = Element_id.parse(stream, extension, elementObserver);
         // Taken after the child has been consumed, so the span covers the child but not the
         // closing tag.
         final Location end = stream.getLocation();
        matchEndElement(stream, name);
        
        // The public constructor runs set, so the parsed id goes through checkStrict before
        // locations and ethereals are attached.
        Element_simpleLambdaParam instance = new Element_simpleLambdaParam(elem_1);
        instance.setLocation(begin, end);
        if (! (startEthereal.isEmpty())) { instance.getPrecedingEthereals().addAll(startEthereal); }
        // Trailing ethereals are taken after the end tag so they stay with this element rather
        // than the next sibling.
        final List endEthereal = extractEthereals(stream);
        if (! (endEthereal.isEmpty())) { instance.getEtherealContainer().getTrailingEthereals().addAll(endEthereal); }
 
        // Reported only after the instance is complete, with location and both ethereal lists set.
        if (elementObserver != null) { elementObserver.element(instance); }
        return instance;
    }
    
    /**
     * Stops at the first element whose tag index is not 98, leaving it unconsumed. Empty content
     * yields an empty array.
     */
    static Element_simpleLambdaParam [] semiparseStar (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        List<Element_simpleLambdaParam> acc = new ArrayList<Element_simpleLambdaParam>();
        while (lookahead(lookahead, false))
            acc.add(semiparse(lookahead));
        return acc.toArray(new Element_simpleLambdaParam[acc.size()]);
    }

    /**
     * Requires at least one match. Empty content throws TdomContentEndException from the first
     * semiparse call.
     */
    static Element_simpleLambdaParam [] semiparsePlus (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        List<Element_simpleLambdaParam> acc = new ArrayList<Element_simpleLambdaParam>();
        do 
            acc.add(semiparse(lookahead));
        while (lookahead(lookahead, false));
        return acc.toArray(new Element_simpleLambdaParam[acc.size()]);
    }

    @Opt
    static Element_simpleLambdaParam semiparseOptional (LookaheadIterator<? extends Element> lookahead) throws TdomContentException {
        if (lookahead(lookahead, false))
            return semiparse(lookahead);
        else 
            return null;
    }

    static boolean lookahead (LookaheadIterator<? extends Element> lookahead, boolean strict) {
        // hasNext guards lookahead(0) against exhausted content. The strict flag is not consulted.
        if ( lookahead.hasNext()  &&  lookahead.lookahead(0).getTagIndex() == TAG_INDEX)
            return true; 
        else 
            return false;
    }

    static Element_simpleLambdaParam semiparse(LookaheadIterator<? extends Element> lookahead) throws TdomContentException  
    {
        if (! (lookahead.hasNext())) { throw new TdomContentEndException(null); }
        final Element first = lookahead.lookahead(0);
        // The cast relies on TAG_INDEX 98 belonging to this class alone; any other class reporting
        // 98 would fail here with a ClassCastException.
        if (first.getTagIndex() == TAG_INDEX)
            return (Element_simpleLambdaParam) (lookahead.next());
        else 
            throw new TdomContentException(null, first.getName());
    }
    
    /**
     * Double dispatch: the visitor overload chosen at compile time is the one for
     * Element_simpleLambdaParam.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    //----------------------------------------------------------------------
    // SANITY
    
    public final Element_simpleLambdaParam checkRequiredAttrs() { return this; }

    //----------------------------------------------------------------------
    // INTERFACE INFO

    /** Interface information. */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name, Element_simpleLambdaParam.class); }
    
}
