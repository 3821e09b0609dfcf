/*
 * Represents a 'cross' element, whose content is exactly one singletype child held in
 * elem_1_singletype. An instance can be built directly from that child, parsed from a DOM element
 * or a ContentMapping, read from a SAX event stream, decoded from a binary stream, or semiparsed
 * from a sequence of elements that already exist. When reading from the event stream it records
 * the source location and any ethereals before and after the child. Lookahead checks drive the
 * star, plus and optional variants: by element name on the event stream, by TAG_INDEX on element
 * iterators. The parse and decode closures are created lazily and cached as factory objects that
 * delegate to the static parse and decode methods.
 */
package eu.lorbevio.tools.umod.absy;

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
 * Interface implementation for an element of type 'cross'.<P>
 * 
 * Element 'cross'<br>
 * <pre><code>
 * &lt;!ELEMENT  cross  (singletype)>
 * </code></pre>
 **/
@User
@SuppressWarnings({"serial", "unused"})
public class Element_cross
extends Element
implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{

    //
    // STATICS
    //

    /** 
     * index for element of type 'cross'
     **/
    public static final int TAG_INDEX= 43;

    //
    // INSTANCES
    //

    /** 
     * member 'elem_1_singletype'<br>
     * model is 'singletype'
     **/
    Element_singletype      elem_1_singletype;

    /** 
     * construct from members<br>
     * model is 'singletype'
     **/
    public Element_cross(
            Element_singletype      elem_1_singletype){
        // The static NamespaceName goes to the base class. The child then passes through set, so
        // it gets the same checkStrict check as setElem_1_singletype.
        super(name);
        set(elem_1_singletype);
    }

    /**
      * Parsing constructor for general content model.
      */
    private Element_cross(org.w3c.dom.Element xmlElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        // DTD.dtd.parseContent turns the DOM children into content for Element_singletype.parse.
        // The field is assigned directly here, without going through set or checkStrict.
        super(xmlElement);
        elem_1_singletype= Element_singletype.parse(DTD.dtd.parseContent(xmlElement), extension, parseListener);
    }

    /**
      * Parsing constructor for general content model.
      */
    Element_cross(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor above
        // does the rest.
        this(extractElement(content), extension, parseListener);
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. 
      */
    @SafeVarargs @SuppressWarnings("rawtypes")
    private Element_cross(TypedAttribute.__PreAtts __ignored, Element... content)
    throws TdomContentException{
        super(name);
        // The varargs array is wrapped in a raw LookaheadIterator, which is why rawtypes is
        // suppressed. Element_singletype.semiparse consumes the first child or rejects it.
        LookaheadIterator<? extends Element> i= new LookaheadIterator(content);
        set(Element_singletype.semiparse(i));
        // Strict matching: any element left after the one singletype makes construction fail,
        // naming the first surplus element. For example, content (singletype, singletype) throws
        // with the second element's name.
        if (i.hasNext()) throw new TdomContentException(null, i.next().getName());
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. Enforces attribute checking. 
      */
    @SemiparsingConstructor @SafeVarargs
    public Element_cross(@Opt Attributes atts, Element... content)
    throws TdomContentException{
        // Content is matched before attributes are applied. A null atts skips the attribute step
        // entirely.
        this(TypedAttribute.__preAtts, content);
        if (atts != null) initAttrsSafe(null, null, atts);
    }

    /**
      * Constructor for meta model matching. Enforces strict child matching. 
      */
    @SafeVarargs
    public Element_cross(Element... content)
    throws TdomContentException{
        this(TypedAttribute.__preAtts, content);
    }

    /**
     * Set member 'elem_1_singletype'<br>
     * model is 'singletype'
     **/
    public void set(Element_singletype      elem_1_singletype){
        // The member name is passed as a label to checkStrict. setElem_1_singletype uses a
        // different label.
        this.elem_1_singletype= checkStrict("elem_1_singletype", elem_1_singletype);
    }

    /**
     * Dumping/Encoding function<br>
     *
     * @param out the stream to encode to
     * @param extension the extension providing externally visible construction
     *          objects (not used for serialization)
     **/
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException{
        // The encoding of this element is only the encoding of its single child. decode reads it
        // back in the same order.
        elem_1_singletype.encode(false, out, extension); // member #1
    }

    static Element_cross decode(DecodingInputStream in, Extension extension) throws TdomContentException, IOException {
        // This mirrors encode: it reads one singletype and wraps it through the public member
        // constructor, so checkStrict applies.
        return new Element_cross(Element_singletype.decode(in, extension)); // member #1 (element)
    }

    /**
     * Dump a snapshot of all substantials withing this element to the given list
     *
     * @param collector the list to collect the substantials in
     **/
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> collector){
        // The snapshot holds the single child element itself, not its descendants.
        collector.add(this.elem_1_singletype);  // member #1 (element)
    }

    /**
     * Access to a per-element-constant index into an automatically generated
     * table. This is notably used for dispatching reflection-based
     * access/mutation to members.
     *
     * @return a table index 
     **/
    @Override
    public final int getTagIndex(){
        return TAG_INDEX;
    }

    /**
     * Readonly access to member 'elem_1_singletype'<br>
     * model is 'singletype'
     **/
    @User
    public Element_singletype getElem_1_singletype(){
        return elem_1_singletype;
    }

    /**
     * Readwrite access to member 'elem_1_singletype'<br>
     * model is 'singletype'
     **/
    @User
    public Element_singletype setElem_1_singletype(Element_singletype   elem_1_singletype)
    {
        // The previous child is captured before replacement and returned, so a caller can restore
        // it.
        Element_singletype oldValue= getElem_1_singletype();
        this.elem_1_singletype= checkStrict("newElem_1_singletype", elem_1_singletype);
        return oldValue;
    }

    @SuppressWarnings({"unused"})
    static Element_cross parse(org.w3c.dom.Element xmlElement, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        return new Element_cross(xmlElement, extension, parseListener);
    }

    @SuppressWarnings({"unused"})
    static Element_cross parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException{
        return new Element_cross(content, extension, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_cross, Element, Extension, RuntimeException> getParseClosure(){
        // Created on the first call and reused afterwards. Both newInstance overloads forward to
        // the static parse methods.
        if (parseClosure == null) parseClosure= 
            new TypedContent.ParsingConstructor<Element_cross, Element, Extension, RuntimeException>(){
                @Override
                public Element_cross newInstance(ContentMapping _contentMap, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException{
                    return parse(_contentMap, extension, parseListener);
                }
                @Override
                public Element_cross newInstance(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException{
                    return Element_cross.parse(xmlInput, extension, parseListener);
                }
            };
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_cross, Element, Extension, RuntimeException> parseClosure= null;

    static TypedContent.DecodingConstructor<? extends Element_cross, Extension, RuntimeException> getDecodeClosure(){
        if (decodeClosure == null) decodeClosure= 
            new TypedContent.DecodingConstructor<Element_cross, Extension, RuntimeException>(){
                @Override
                public Element_cross newInstance(DecodingInputStream _dis, Extension extension) throws TdomContentException, IOException{
                    return decode(_dis, extension);
                }
            };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_cross, Extension, RuntimeException> decodeClosure= null;


    // Zero or more: parses while the next start element is named 'cross'. An empty array is
    // returned when none follows.
    static Element_cross[] parseStar(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_cross> collector= new ArrayList<Element_cross>();
        while (lookahead(xmlInput, extension, false)) collector.add(parse(xmlInput, extension, parseListener));
        return collector.toArray(new Element_cross[collector.size()]);
    }

    static Element_cross[] parsePlus(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_cross> collector= new ArrayList<Element_cross>();
        // One or more: the first parse runs unconditionally, so a missing 'cross' fails in
        // matchStartElement instead of returning an empty array.
        do collector.add(parse(xmlInput, extension, parseListener)); while (lookahead(xmlInput, extension, false));
        return collector.toArray(new Element_cross[collector.size()]);
    }

    static Element_cross parseOptional(SAXEventStream xmlInput, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // Returns null when the next start element is not 'cross'. Nothing is consumed in that
        // case.
        if (lookahead(xmlInput, extension, false)) return parse(xmlInput, extension, parseListener);
        else return null;
    }

    static boolean lookahead(SAXEventStream xmlInput, Extension extension, boolean recursively){
        // The extension and recursively arguments are not used. Only the name of the next start
        // element decides.
        if (xmlInput.lookaheadStartElement(name))
            {
                return true;}
        return false;
    }

    /**
     * Parse content
     *
     * @param in the XML event stream to parse
     * @return the parsed object 
     * @throws TdomXmlException on low-level content format errors
     * @throws TdomContentException on high-level content format errors
     **/
    public static Element_cross parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // loc0 is taken before the start tag and loc1 before the end tag. The stored range
        // therefore runs from the start of the opening tag to the start of the closing tag.
        Location loc0= in.getLocation();
        matchStartElement(in, name);
        // Ethereals that appear right after the start tag are kept and attached as the new
        // element's preceding ethereals.
        List<Ethereal> prec= extractEthereals(in);
        Element_singletype elem_1_singletype= Element_singletype.parse(in, extension, parseListener); // member #1 (element)
        Location loc1= in.getLocation();
        matchEndElement(in, name);
        Element_cross x= new Element_cross(elem_1_singletype);
        x.setLocation(loc0, loc1);
        if (! prec.isEmpty()) x.getPrecedingEthereals().addAll(prec);
        // Ethereals after the end tag become trailing ethereals of this element, so they are
        // consumed here rather than by whatever is parsed next.
        List<Ethereal> trails= extractEthereals(in);
        if (! trails.isEmpty()) x.getEtherealContainer().getTrailingEthereals().addAll(trails);
        // The listener is told about this element only after its child has been parsed and the
        // element is fully built.
        if (parseListener != null) parseListener.element(x);
        return x;
    }

    static Element_cross[] semiparseStar(LookaheadIterator<? extends Element> i) throws TdomContentException {
        ArrayList<Element_cross> collector= new ArrayList<Element_cross>();
        while (lookahead(i, false)) collector.add(semiparse(i));
        return collector.toArray(new Element_cross[collector.size()]);
    }

    static Element_cross[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TdomContentException {
        ArrayList<Element_cross> collector= new ArrayList<Element_cross>();
        // At least one match is required: an empty iterator raises TdomContentEndException from
        // semiparse.
        do collector.add(semiparse(i)); while (lookahead(i, false));
        return collector.toArray(new Element_cross[collector.size()]);
    }

    @Opt
    static Element_cross semiparseOptional(LookaheadIterator<? extends Element> i) throws TdomContentException {
        if (lookahead(i, false)) return semiparse(i);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean recursively) {
        // Peeks without consuming. An exhausted iterator yields false.
        return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_cross semiparse(LookaheadIterator<? extends Element> i) throws TdomContentException {
        // Two failure modes: running out of elements throws TdomContentEndException, and a wrong
        // element throws TdomContentException with its name. The iterator advances only on a
        // match.
        if (! i.hasNext()) throw new TdomContentEndException(null);
        Element el= i.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX) return (Element_cross) i.next();
        else throw new TdomContentException(null, el.getName());
    }


    public static final String TAG_NAME= "cross";
    static final String namespaceURI= "";
    static final String prefix= "";
    static final String localName= "";
    // The name is built from TAG_NAME alone. It is used for every start and end tag match and for
    // getInterfaceInfo.
    public static final NamespaceName name= new NamespaceName(TAG_NAME);

    @Override
    public void host(Visitor v) {
        // Double dispatch: the visitor receives this object with its static type Element_cross.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    // There are no checks to perform, so the method just returns this.
    public final Element_cross checkRequiredAttrs() { return this; }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo pairing the tag name with this class is created on every call.
        return new TypedDTD.ElementInfo(name, Element_cross.class);
    }
}
