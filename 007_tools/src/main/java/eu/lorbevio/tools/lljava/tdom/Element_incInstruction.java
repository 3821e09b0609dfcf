/*
 * Models an incInstruction element with exactly two children in fixed order: a variableRef
 * followed by an intLiteral. The element can be built from a DOM element, a SAX event stream, a
 * flat sequence of built elements, or a binary stream. Each path fills elem_1_variableRef and then
 * elem_1_intLiteral, and encode, decode and __dumpElementSnapshot keep that same order. The star,
 * plus and optional helpers wrap parse and semiparse with a lookahead test that consumes nothing,
 * while host and identify pass this element to a visitor or matcher.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_incInstruction extends Element_arithInstruction implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Both child fields go through checkStrict when set by the public constructors and setters.
     * The DOM constructor assigns its parse results directly instead.
     */
    Element_variableRef elem_1_variableRef;
    Element_intLiteral elem_1_intLiteral;
    /**
     * Tested by the semiparse lookahead before an element is cast to this class, so the cast
     * relies on this index belonging to this class alone.
     */
    public static final int TAG_INDEX = 52;
    
    public static final String TAG_NAME = "incInstruction";
    
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    
    /**
     * initAttrs() runs before set so that the anonymous subclass built by the SAX parse can apply
     * its captured attributes.
     */
    public Element_incInstruction(Element_variableRef elem_1_variableRef, Element_intLiteral elem_1_intLiteral) {
        super(name);
        initAttrs();
        set(elem_1_variableRef, elem_1_intLiteral);
    }
    
    /**
     * The ContentMapping is read by position: entry 0 is parsed as the variableRef and entry 1 as
     * the intLiteral. Swapping the two reads would hand each child to the wrong parser.
     */
    private Element_incInstruction(org.w3c.dom.Element element, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        super(element);
        ContentMapping closure = DTD.dtd.parseContent(element);
        int tag = 0;
        this.elem_1_variableRef = Element_variableRef.parse(closure.getElem(tag++), _X, parseListener);
        this.elem_1_intLiteral = Element_intLiteral.parse(closure.getElem(tag++), _X, parseListener);
    }
    
    Element_incInstruction(ContentMapping closure, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        this(extractElement(closure), _X, parseListener);
    }
    
    /**
     * Java evaluates the two semiparse arguments left to right, so the first element must be the
     * variableRef and the second the intLiteral. For (v, n, m), the fields are filled from v and
     * n, m remains in the iterator, and the constructor throws "expected end, found <" plus m's
     * name.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_incInstruction(@Opt org.xml.sax.Attributes attributes,Element... xelems) throws TDOMException {
        super(name);
        if (attributes!= null){
          initAttrs(attributes);
        }
        initAttrs();
        LookaheadIterator<Element> _it_ = new LookaheadIterator<Element>(xelems);
        this.set(Element_variableRef.semiparse(_it_),
                 Element_intLiteral.semiparse(_it_));
        if (_it_.hasNext())
          throw new TDOMException("expected end, found <" + _it_.next().getName() + ">");
    }
    
    /**
     * Passes null attributes, which skips initAttrs(Attributes) so that only initAttrs() runs.
     */
    @SafeVarargs
    public Element_incInstruction(Element... elems) throws TDOMException {
        this(null,elems);
    }
    
    /**
     * The fields are assigned one at a time, so if checkStrict rejects the literal, the variable
     * reference has already been replaced.
     */
    public void set(Element_variableRef elem_1_variableRef, Element_intLiteral elem_1_intLiteral) {
        this.elem_1_variableRef = checkStrict("elem_1_variableRef", elem_1_variableRef);
        this.elem_1_intLiteral = checkStrict("elem_1_intLiteral", elem_1_intLiteral);
    }
    
    /**
     * The write order here fixes the read order in decode, so changing one means changing the
     * other.
     */
    @Override
    public final void encode(EncodingOutputStream binaryOutput, Extension _X) throws IOException {
        this.elem_1_variableRef.encode(false, binaryOutput, _X);
        this.elem_1_intLiteral.encode(false, binaryOutput, _X);
    }
    
    /**
     * Builds the result through the public constructor, so the decoded element carries no source
     * location.
     */
    static Element_incInstruction decode(DecodingInputStream binaryInput, Extension _X) throws IOException, TDOMException {
    
        Element_variableRef x_elem_1_variableRef;
        x_elem_1_variableRef = Element_variableRef.decode(binaryInput, _X);
        
        Element_intLiteral x_elem_1_intLiteral;
        x_elem_1_intLiteral = Element_intLiteral.decode(binaryInput, _X);
        
        return new Element_incInstruction(x_elem_1_variableRef, x_elem_1_intLiteral);
    }
    
    /**
     * Adds the two children in declaration order. This element itself is not added.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer) {
        buffer.add(this.elem_1_variableRef);
        buffer.add(this.elem_1_intLiteral);
    }
    
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    @User
    public Element_variableRef getElem_1_variableRef(){
        return this.elem_1_variableRef;
    }
    
    /**
     * Returns the previous child. If checkStrict rejects the argument, the field keeps its old
     * value.
     */
    @User
    public Element_variableRef setElem_1_variableRef(Element_variableRef elem_1_variableRef){
        final Element_variableRef result = this.getElem_1_variableRef();
        this.elem_1_variableRef = checkStrict("newElem_1_variableRef", elem_1_variableRef);
        return result;
    }
    
    @User
    public Element_intLiteral getElem_1_intLiteral(){
        return this.elem_1_intLiteral;
    }
    
    /**
     * Follows the same contract as setElem_1_variableRef: returns the old literal and leaves it in
     * place if checkStrict rejects the new one.
     */
    @User
    public Element_intLiteral setElem_1_intLiteral(Element_intLiteral elem_1_intLiteral){
        final Element_intLiteral result = this.getElem_1_intLiteral();
        this.elem_1_intLiteral = checkStrict("newElem_1_intLiteral", elem_1_intLiteral);
        return result;
    }
    
    
    static Element_incInstruction parse(org.w3c.dom.Element element, 
                                 Extension _X, 
                                 ParseListener<Element> parseListener) 
    throws TDOMException {
        return new Element_incInstruction(element, _X, parseListener);
    }
    
    static Element_incInstruction parse(ContentMapping closure, 
                                 Extension _X, 
                                 ParseListener<Element> parseListener) 
        throws TDOMException {
        return new Element_incInstruction(closure, _X, parseListener);
    }
    
    /**
     * Adapter built lazily and reused after the first getParseClosure call. It forwards
     * content-mapping input and SAX input to the static parse overloads.
     */
    private static TypedContent.ParsingConstructor<? extends Element_incInstruction, Element, Extension, TDOMException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_incInstruction, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_incInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_incInstruction newInstance(ContentMapping closure, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
                    return Element_incInstruction.parse(closure, _X, parseListener);
                }
                @Override
                public Element_incInstruction newInstance(SAXEventStream input, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
                    return Element_incInstruction.parse(input, _X, parseListener);
                }
            };
        }
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_incInstruction, Extension, TDOMException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_incInstruction, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_incInstruction, Extension, TDOMException>() {
                @Override
                public Element_incInstruction newInstance(DecodingInputStream binaryInput, Extension _X) throws IOException, TDOMException {
                    return Element_incInstruction.decode(binaryInput, _X);
                }
            };
        }
        return decodeClosure;
    }
    
    
    
    @Override
    protected void initAttrs(org.xml.sax.Attributes attributes){
    
    }
    
    /**
     * Collects consecutive incInstruction elements, and returns an empty array when the next event
     * is not one.
     */
    static Element_incInstruction[] parseStar(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_incInstruction> items = new ArrayList<Element_incInstruction>();
        while (lookahead(source, _X, false)) {
            items.add(parse(source, _X, parseListener));
        }
        return items.toArray(new Element_incInstruction[items.size()]);
    }
    
    /**
     * parse runs once before any lookahead, so at least one element is required and a mismatch is
     * left to parse's matchStartElement.
     */
    static Element_incInstruction[] parsePlus(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_incInstruction> items = new ArrayList<Element_incInstruction>();
        do {
            items.add(parse(source, _X, parseListener));
        } while (lookahead(source, _X, false));
        return items.toArray(new Element_incInstruction[items.size()]);
    }
    
    static Element_incInstruction parseOptional(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        if (lookahead(source, _X, false)) {
            return parse(source, _X, parseListener);
        }
        return null;
    }
    
    
    /**
     * Decides on the start-tag name alone; _X and mandatory play no part.
     */
    static boolean lookahead(SAXEventStream source, Extension _X, boolean mandatory/*for consistence with parse..() */) 
    {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * Between the tags, the children are read strictly as a variableRef and then an intLiteral. L1
     * is recorded before the start tag and L2 before the end tag. The listener is notified only
     * once the location is set.
     */
    public static Element_incInstruction parse(SAXEventStream source, Extension _X, ParseListener<Element> parseListener)
    throws TDOMException {
        Location L1 = source.getLocation();
    
        final Attributes _xxattributes_ = matchStartElement(source, name);
        
        
        Element_variableRef rx_elem_1_variableRef;
        rx_elem_1_variableRef = Element_variableRef.parse(source, _X, parseListener);
        
        Element_intLiteral rx_elem_1_intLiteral;
        rx_elem_1_intLiteral = Element_intLiteral.parse(source, _X, parseListener);
        
        Location L2 = source.getLocation();
        matchEndElement(source, name);
        // the parsed attributes are applied when the constructor calls initAttrs()
        Element_incInstruction _result = new Element_incInstruction(rx_elem_1_variableRef, rx_elem_1_intLiteral) {
            @Override
            protected void initAttrs() {
                initAttrs(_xxattributes_);
            }};
        _result.setLocation(L1,L2);
        if (parseListener != null) parseListener.element(_result);
        return _result;
    }
    
    static Element_incInstruction[] semiparseStar(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_incInstruction> items = new ArrayList<Element_incInstruction>();
        while (lookahead(source,  false)) {
            items.add(semiparse(source));
        }
        return items.toArray(new Element_incInstruction[items.size()]);
    }
    
    /**
     * semiparse runs before any test, so an empty or non-matching source throws.
     */
    static Element_incInstruction[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_incInstruction> items = new ArrayList<Element_incInstruction>();
        do {
            items.add(semiparse(source));
        } while (lookahead(source, false));
        return items.toArray(new Element_incInstruction[items.size()]);
    }
    
    /**
     * Returns null, consuming nothing, when the next element is absent or has another tag.
     */
    static @Opt Element_incInstruction semiparseOptional(LookaheadIterator<? extends Element> source) throws TDOMException {
        if (lookahead(source, false)) {
            return semiparse(source);
        }
        return null;
    }
    
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean mandatory/*for consistence with parse..() */) {
        if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX) 
          return true;
        return false;
    }
    
    /**
     * Peeks first, so a mismatching element stays unconsumed and its name appears in the exception
     * message.
     */
    static Element_incInstruction semiparse(LookaheadIterator<? extends Element> source) throws TDOMException {
        if (!source.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element _e_ = source.lookahead(0);
        if (_e_.getTagIndex() == TAG_INDEX)
            return (Element_incInstruction)source.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + _e_.getName() + ">");
    }
    
    
    /**
     * Double dispatch to the visitor overload chosen at compile time for this element type.
     */
    @Override
    public void host(Visitor visitor){
        visitor.visit(this);
    }
    
    @Override
    public void identify(BaseMatcher matcher){
        matcher.action(this);
    }
    
    public final Element_incInstruction checkRequiredAttrs()
    {
        return this;
    }
    
    
    /**
     * Returns a new ElementInfo on every call, pairing the tag name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_incInstruction.class);
    }
    
}
