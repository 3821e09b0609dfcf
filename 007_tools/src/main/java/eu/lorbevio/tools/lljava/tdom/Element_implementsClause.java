/*
 * Models an implementsClause element whose content is a list of classType children. The list can
 * be built from a DOM element through DTD.dtd.parseContent, from a SAX event stream, by
 * semiparsing a flat sequence of already-built elements, or by decoding a binary stream. Every
 * path leaves the children in elems_1_classType. From that array, encode and __dumpElementSnapshot
 * read the children back in order, while host and identify pass this element to a visitor or
 * matcher. The SAX and semiparse helpers share one pattern: a lookahead test that consumes
 * nothing, then a parse that consumes one item, repeated for the star and plus lists.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@User
public class Element_implementsClause extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Child list in document order. The public constructors and setters store a checked clone of
     * the caller's array, while the DOM constructor assigns the parsePlus result directly.
     */
    Element_classType[] elems_1_classType;
    /**
     * Compared against getTagIndex() during semiparsing. A match is followed by an unchecked cast
     * to this class, so the cast depends on no other element class returning this index.
     */
    public static final int TAG_INDEX = 2;
    
    public static final String TAG_NAME = "implementsClause";
    
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    
    /**
     * Empty typed array that the no-argument constructor passes on, so that call resolves to the
     * Element_classType... overload.
     */
    private static final Element_classType[] ZERO_CONSTRUCTOR_ARG = { };
    
    /**
     * initAttrs() runs before set, which lets the anonymous subclass built by the SAX parse apply
     * its captured attributes during construction.
     */
    public Element_implementsClause(Element_classType... xelems_1_classType) {
        super(name);
        initAttrs();
        set(xelems_1_classType);
    }
    
    /**
     * parseContent yields a ContentMapping that TypedElement.parsePlus turns into the classType
     * array. This path skips set, so neither the clone nor checkPlus is applied.
     */
    private Element_implementsClause(org.w3c.dom.Element element, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        super(element);
        ContentMapping closure = DTD.dtd.parseContent(element);
        this.elems_1_classType = TypedElement.parsePlus(Element_classType.getParseClosure(), closure, _X, parseListener, Element_classType.class);
    }
    
    Element_implementsClause(ContentMapping closure, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        this(extractElement(closure), _X, parseListener);
    }
    
    public Element_implementsClause() {
        this(ZERO_CONSTRUCTOR_ARG);
    }
    
    /**
     * Attributes, when given, are applied before the no-argument initAttrs(). For (A, B), both
     * classType, semiparsePlus takes both and the list becomes [A, B]. For (A, X), where X has
     * another tag index, semiparsePlus stops before X, the iterator still holds X, and the
     * constructor throws "expected end, found <" plus X's name.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_implementsClause(@Opt org.xml.sax.Attributes attributes,Element... xelems) throws TDOMException {
        super(name);
        if (attributes!= null){
          initAttrs(attributes);
        }
        initAttrs();
        LookaheadIterator<Element> _it_ = new LookaheadIterator<Element>(xelems);
        this.set(Element_classType.semiparsePlus(_it_));
        if (_it_.hasNext())
          throw new TDOMException("expected end, found <" + _it_.next().getName() + ">");
    }
    
    @SafeVarargs
    public Element_implementsClause(Element... elems) throws TDOMException {
        this(null,elems);
    }
    
    /**
     * Clones the argument before checkPlus, so later writes into the caller's array leave this
     * element's list unchanged.
     */
    public void set(Element_classType... xelems_1_classType) {
        this.elems_1_classType = checkPlus("elems_1_classType", xelems_1_classType.clone());
    }
    
    /**
     * Writes only the child list through encodePlus, and decode reads that same sequence back.
     */
    @Override
    public final void encode(EncodingOutputStream binaryOutput, Extension _X) throws IOException {
        TypedContent.encodePlus(false, this.elems_1_classType, binaryOutput, _X);
    }
    
    /**
     * Mirrors encode and builds the result with the public constructor, so the decoded element
     * carries no source location.
     */
    static Element_implementsClause decode(DecodingInputStream binaryInput, Extension _X) throws IOException, TDOMException {
    
        Element_classType[] x_elems_1_classType;
        x_elems_1_classType = TypedContent.decodePlus(Element_classType.getDecodeClosure(),
                binaryInput, _X, Element_classType.class);
        
        return new Element_implementsClause(x_elems_1_classType);
    }
    
    /**
     * Appends each child to the buffer in order. This element itself is not added.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer) {
        for (Element_classType t:this.elems_1_classType) {
            buffer.add(t);
        }
    }
    
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    /**
     * Returns the stored array itself, not a copy, so writes into it change this element without
     * passing checkPlus.
     */
    @User
    public Element_classType[] getElems_1_classType(){
        return this.elems_1_classType;
    }
    
    @User
    public Element_classType getElem_1_classType(int index){
        return this.elems_1_classType[index];
    }
    
    public int countElems_1_classType(){
        return this.elems_1_classType.length;
    }
    
    @User
    public void visitElems_1_classType(Visitor visitor){
        for (int i = 0; i  < this.elems_1_classType.length; i++) 
          visitor.visit(this.elems_1_classType[i] );
    }
    
    /**
     * The old child is fetched first, so an index outside 0..count-1 throws
     * ArrayIndexOutOfBoundsException before checkStrict runs and nothing changes. On success the
     * replaced child is returned.
     */
    @User
    public Element_classType setElem_1_classType(int index, Element_classType elem_1_classType){
        final Element_classType result = this.getElem_1_classType(index);
        this.elems_1_classType[index] = checkStrict("newElem_1_classType", elem_1_classType);
        return result;
    }
    
    /**
     * Returns the previous array, which this element no longer references, and stores a checked
     * clone of the new one.
     */
    @User
    public Element_classType[] setElems_1_classType(Element_classType... xelems_1_classType){
        final Element_classType[] result = this.elems_1_classType;
        this.elems_1_classType = checkPlus("newElems_1_classType", xelems_1_classType.clone());
        return result;
    }
    
    
    static Element_implementsClause parse(org.w3c.dom.Element element, 
                                 Extension _X, 
                                 ParseListener<Element> parseListener) 
    throws TDOMException {
        return new Element_implementsClause(element, _X, parseListener);
    }
    
    static Element_implementsClause parse(ContentMapping closure, 
                                 Extension _X, 
                                 ParseListener<Element> parseListener) 
        throws TDOMException {
        return new Element_implementsClause(closure, _X, parseListener);
    }
    
    /**
     * Adapter built on the first getParseClosure call and reused afterwards. It routes both
     * content-mapping input and SAX input to the matching static parse.
     */
    private static TypedContent.ParsingConstructor<? extends Element_implementsClause, Element, Extension, TDOMException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_implementsClause, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_implementsClause, Element, Extension, TDOMException>() {
                @Override
                public Element_implementsClause newInstance(ContentMapping closure, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
                    return Element_implementsClause.parse(closure, _X, parseListener);
                }
                @Override
                public Element_implementsClause newInstance(SAXEventStream input, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
                    return Element_implementsClause.parse(input, _X, parseListener);
                }
            };
        }
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_implementsClause, Extension, TDOMException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_implementsClause, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_implementsClause, Extension, TDOMException>() {
                @Override
                public Element_implementsClause newInstance(DecodingInputStream binaryInput, Extension _X) throws IOException, TDOMException {
                    return Element_implementsClause.decode(binaryInput, _X);
                }
            };
        }
        return decodeClosure;
    }
    
    
    
    @Override
    protected void initAttrs(org.xml.sax.Attributes attributes){
    
    }
    
    /**
     * Zero or more: stops at the first event that is not an implementsClause start tag, so it
     * returns an empty array when the very first event doesn't match.
     */
    static Element_implementsClause[] parseStar(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_implementsClause> items = new ArrayList<Element_implementsClause>();
        while (lookahead(source, _X, false)) {
            items.add(parse(source, _X, parseListener));
        }
        return items.toArray(new Element_implementsClause[items.size()]);
    }
    
    /**
     * One or more: the first parse runs with no lookahead, so a non-matching start tag is handed
     * to parse and its matchStartElement instead of producing an empty array.
     */
    static Element_implementsClause[] parsePlus(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_implementsClause> items = new ArrayList<Element_implementsClause>();
        do {
            items.add(parse(source, _X, parseListener));
        } while (lookahead(source, _X, false));
        return items.toArray(new Element_implementsClause[items.size()]);
    }
    
    static Element_implementsClause parseOptional(SAXEventStream source, Extension _X, ParseListener<Element> parseListener) throws TDOMException {
        if (lookahead(source, _X, false)) {
            return parse(source, _X, parseListener);
        }
        return null;
    }
    
    
    /**
     * Only the element name decides the result; _X and mandatory are ignored.
     */
    static boolean lookahead(SAXEventStream source, Extension _X, boolean mandatory/*for consistence with parse..() */) 
    {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * L1 is taken before the start tag is matched and L2 before the end tag, so the recorded
     * location covers the whole element. The children between the tags are parsed as one or more
     * classType elements. The listener sees the element only after its location is set.
     */
    public static Element_implementsClause parse(SAXEventStream source, Extension _X, ParseListener<Element> parseListener)
    throws TDOMException {
        Location L1 = source.getLocation();
    
        final Attributes _xxattributes_ = matchStartElement(source, name);
        
        
        Element_classType[] x_elems_1_classType;
        x_elems_1_classType = Element_classType.parsePlus(source, _X, parseListener);
        
        Location L2 = source.getLocation();
        matchEndElement(source, name);
        // the parsed attributes are applied when the constructor calls initAttrs()
        Element_implementsClause _result = new Element_implementsClause(x_elems_1_classType) {
            @Override
            protected void initAttrs() {
                initAttrs(_xxattributes_);
            }};
        _result.setLocation(L1,L2);
        if (parseListener != null) parseListener.element(_result);
        return _result;
    }
    
    /**
     * Takes elements while the next one carries TAG_INDEX. The elements taken are the same
     * objects, not copies.
     */
    static Element_implementsClause[] semiparseStar(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_implementsClause> items = new ArrayList<Element_implementsClause>();
        while (lookahead(source,  false)) {
            items.add(semiparse(source));
        }
        return items.toArray(new Element_implementsClause[items.size()]);
    }
    
    /**
     * The first semiparse runs unconditionally, so an empty or non-matching source throws instead
     * of giving an empty array.
     */
    static Element_implementsClause[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_implementsClause> items = new ArrayList<Element_implementsClause>();
        do {
            items.add(semiparse(source));
        } while (lookahead(source, false));
        return items.toArray(new Element_implementsClause[items.size()]);
    }
    
    static @Opt Element_implementsClause semiparseOptional(LookaheadIterator<? extends Element> source) throws TDOMException {
        if (lookahead(source, false)) {
            return semiparse(source);
        }
        return null;
    }
    
    /**
     * Tests the next element's tag index without consuming it, and gives false at the end of the
     * source.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> source, boolean mandatory/*for consistence with parse..() */) {
        if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX) 
          return true;
        return false;
    }
    
    /**
     * Peeks before consuming, so on a mismatch the offending element stays in the iterator and its
     * name goes into the exception message.
     */
    static Element_implementsClause semiparse(LookaheadIterator<? extends Element> source) throws TDOMException {
        if (!source.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element _e_ = source.lookahead(0);
        if (_e_.getTagIndex() == TAG_INDEX)
            return (Element_implementsClause)source.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" + _e_.getName() + ">");
    }
    
    
    /**
     * Double dispatch: here the visitor overload for this element type is chosen at compile time.
     */
    @Override
    public void host(Visitor visitor){
        visitor.visit(this);
    }
    
    @Override
    public void identify(BaseMatcher matcher){
        matcher.action(this);
    }
    
    public final Element_implementsClause checkRequiredAttrs()
    {
        return this;
    }
    
    
    /**
     * Builds a new ElementInfo on each call, pairing the tag name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_implementsClause.class);
    }
    
}
