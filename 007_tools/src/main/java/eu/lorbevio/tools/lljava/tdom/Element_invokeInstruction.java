/*
 * Models an invoke instruction as a typed tree node whose content is an optional group of one or
 * two modifiers followed by a required method reference. A node can be built in four ways: from a
 * DOM element through a content mapping, from a SAX event stream using lookahead, from already
 * built child elements through a lookahead iterator, or from a binary decoding stream. The nested
 * Seq_1 class holds the modifier group and offers the same set of entry points one level down.
 * encode and decode write and read the children in the same order: the optional group first, then
 * the method reference.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_invokeInstruction
    extends Element_instruction
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /**
     * Child elements are recognised by comparing getTagIndex() with this constant in the
     * iterator-based lookahead and semiparse, so it has to stay equal to what getTagIndex returns.
     */
    public static final int TAG_INDEX = 42;
    
    /**
     * Holds the optional modifier group of an invoke instruction: one required modifier and an
     * optional second one. It has the same parse, semiparse, encode and decode entry points as the
     * outer element.
     */
    @User
    public static class Seq_1
        extends TypedSubtree<Extension>
        implements Visitable<Visitor>,
                   Matchable<BaseMatcher>
    {
        /**
         * Required first modifier; every path that sets it goes through checkStrict.
         */
        Element_modifier elem_1_modifier;
        /**
         * Optional second modifier; null means it is absent, and the encode, snapshot and
         * has-methods all check for that.
         */
        Element_modifier elem_2_modifier;
        
        @User
        public Seq_1(Element_modifier element_modifier, Element_modifier elem_2_modifier) {
            
            set(element_modifier, elem_2_modifier);
        }
        
        /**
         * Reads the two modifiers from the content mapping by position. The first slot is parsed
         * as required and the second as optional, so the order of the index increments must match
         * the declared content order.
         */
        Seq_1(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            
            int index = 0;
            
            elem_1_modifier = Element_modifier.parse(mapping.getElem(index++), extension, listener);
            
            elem_2_modifier = TypedElement.parseOptional(Element_modifier.getParseClosure(), mapping.getElem(index++), extension, listener);
        }
        
        /**
         * Only the first modifier is checked with checkStrict; the second is stored as given
         * because a null value means "absent".
         */
        public void set(Element_modifier element_modifier, Element_modifier elem_2_modifier) {
            
            this.elem_1_modifier = checkStrict("elem_1_modifier", element_modifier);
            this.elem_2_modifier = elem_2_modifier;
        }
        
        /**
         * Writes the required modifier and then the optional one. decode reads them back in this
         * same order, so the two methods must change together.
         */
        @Override
        public final void encode(EncodingOutputStream stream, Extension extension)
            throws
                java.io.IOException
        {
            elem_1_modifier.encode(false, stream, extension);
            encodeOptional(false, elem_2_modifier, stream, extension);
        }
        
        /**
         * Mirrors encode: reads a required modifier, then an optional one through the decode
         * closure of Element_modifier.
         */
        static Seq_1 decode(DecodingInputStream stream, Extension extension)
            throws
                java.io.IOException, TDOMException
        {
            return new Seq_1(
                Element_modifier.decode(stream, extension),
                TypedElement.decodeOptional(Element_modifier.getDecodeClosure(), stream, extension));
        }
        
        /**
         * Adds the group's modifiers to the caller's list in content order and skips an absent
         * second modifier. For example, with modifiers a and none, only a is added.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> before) {
            
            before.add(elem_1_modifier);
            
            if (null != elem_2_modifier) {
                before.add(elem_2_modifier);
            }
        }
        
        static Seq_1 parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
            
            return new Seq_1(mapping, extension, listener);
        }
        
        @User
        public Element_modifier getElem_1_modifier() {
            
            return this.elem_1_modifier;
        }
        
        /**
         * Swaps in a new first modifier after checkStrict and returns the modifier it replaced.
         */
        @User
        public Element_modifier setElem_1_modifier(Element_modifier elem) {
            
            Element_modifier old = getElem_1_modifier();
            
            this.elem_1_modifier = checkStrict("newElem_1_modifier", elem);
            
            return old;
        }
        
        @User
        public boolean hasElem_2_modifier() {
            
            return (null != this.elem_2_modifier);
        }
        
        @User
        @Opt
        public Element_modifier getElem_2_modifier() {
            
            return this.elem_2_modifier;
        }
        
        /**
         * Returns the previous second modifier. The new value is also passed through checkStrict.
         */
        @User
        public Element_modifier setElem_2_modifier(@Opt Element_modifier elem) {
            
            Element_modifier old = getElem_2_modifier();
            
            this.elem_2_modifier = checkStrict("newElem_2_modifier", elem);
            
            return old;
        }
        
        /**
         * Created lazily by getParseClosure and reused afterwards, so this class allocates at most
         * one instance per field once both are set.
         */
        private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure = null;
        private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TDOMException> decodeClosure = null;
        
        /**
         * Returns a factory that sends both the content-mapping and the SAX-stream construction
         * routes to the static parse methods. Generic optional and repeated parsing helpers use
         * it.
         */
        static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> getParseClosure() {
            
            if (null == parseClosure) {
                parseClosure =
                    new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>()
                    {
                        @Override
                        public Seq_1 newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                            throws
                                TDOMException
                        {
                            return Seq_1.parse(mapping, extension, listener);
                        }
                        
                        @Override
                        public Seq_1 newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
                            throws
                                TDOMException
                        {
                            return Seq_1.parse(stream, extension, listener);
                        }
                        
                    };
            }
            
            return parseClosure;
        }
        
        /**
         * Factory for decodeOptional and similar helpers. It calls decode, which reads the
         * modifiers in encode order.
         */
        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TDOMException> getDecodeClosure() {
            
            if (null == decodeClosure) {
                decodeClosure =
                    new TypedContent.DecodingConstructor<Seq_1, Extension, TDOMException>()
                    {
                        @Override
                        public Seq_1 newInstance(DecodingInputStream stream, Extension extension)
                            throws
                                java.io.IOException, TDOMException
                        {
                            return Seq_1.decode(stream, extension);
                        }
                    };
            }
            
            return decodeClosure;
        }
        
        /**
         * Zero or more groups: lookahead is checked before each parse, so if no modifier follows,
         * an empty array is returned and nothing is consumed.
         */
        static Seq_1[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
        {
            java.util.ArrayList<Seq_1> list = new java.util.ArrayList<>();
            
            while (Seq_1.lookahead(stream, extension, false)) {
            
                list.add(Seq_1.parse(stream, extension, listener));
            }
            
            return list.toArray(new Seq_1[list.size()]);
        }
        
        /**
         * One or more groups: the first group is parsed without a lookahead check, so if the input
         * does not start with a modifier, the error comes from parse itself.
         */
        static Seq_1[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
        {
            java.util.ArrayList<Seq_1> list = new java.util.ArrayList<>();
            do {
            
                list.add(Seq_1.parse(stream, extension, listener));
            } while (Seq_1.lookahead(stream, extension, false));
            
            return list.toArray(new Seq_1[list.size()]);
        }
        
        /**
         * Returns null without consuming input when the next event does not start any modifier
         * kind.
         */
        static Seq_1 parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
        {
            return (Seq_1.lookahead(stream, extension, false))
                ? Seq_1.parse(stream, extension, listener)
                : null;
        }
        
        /**
         * The group can start with any of the modifier element kinds tested here; the first match
         * wins, so the order only affects speed, not the result. The methodRef test counts only
         * when followedBy is true, and every call in this file passes false.
         */
        static boolean lookahead(SAXEventStream stream, Extension extension, boolean followedBy) {
            
            if (Element_privateModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_enumModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_abstractModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_syntheticModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_publicModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_protectedModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_synchronizedModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_annotationModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_bridgeModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_transientModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_superModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_nativeModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_interfaceModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_staticModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_varargsModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_volatileModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_strictModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (followedBy && Element_methodRef.lookahead(stream, extension, false)) {
                return true;
            }
            
            if (Element_finalModifier.lookahead(stream, extension, false)) {
                return true;
            }
            
            return false;
        }
        
        /**
         * Parses the required modifier, then parses the second one only if its lookahead matches.
         * For example, the input modifier, modifier, methodRef consumes both modifiers and leaves
         * methodRef for the caller.
         */
        public static Seq_1 parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
            throws
                TDOMException
        {
            Element_modifier elem_1_modifier = Element_modifier.parse(stream, extension, listener);
            
            Element_modifier elem_2_modifier = Element_modifier.parseOptional(stream, extension, listener);
            
            return new Seq_1(elem_1_modifier, elem_2_modifier);
        }
        
        /**
         * Iterator counterpart of parseStar: it collects groups while the next child element could
         * start one.
         */
        static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws
                TDOMException
        {
            java.util.ArrayList<Seq_1> list = new java.util.ArrayList<>();
            
            while (Seq_1.lookahead(iterator, false)) {
                
                list.add(Seq_1.semiparse(iterator));
            }
            
            return list.toArray(new Seq_1[list.size()]);
        }
        
        /**
         * Like parseStar but the first group is required; semiparse throws if the iterator does
         * not begin with a modifier.
         */
        static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws
                TDOMException
        {
            java.util.ArrayList<Seq_1> list = new java.util.ArrayList<>();
            do {
                
                list.add(Seq_1.semiparse(iterator));
            } while (Seq_1.lookahead(iterator, false));
            
            return list.toArray(new Seq_1[list.size()]);
        }
        
        /**
         * Returns null and leaves the iterator where it is when the next child does not start a
         * group.
         */
        @Opt
        static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws
                TDOMException
        {
            return (Seq_1.lookahead(iterator, false))
                ? Seq_1.semiparse(iterator)
                : null;
        }
        
        /**
         * Same modifier tests as the stream lookahead, but applied to already built elements
         * rather than SAX events.
         */
        @SuppressWarnings("unused")
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean followedBy) {
            
            if (Element_privateModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_enumModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_abstractModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_syntheticModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_publicModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_protectedModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_synchronizedModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_annotationModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_bridgeModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_transientModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_superModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_nativeModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_interfaceModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_staticModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_varargsModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_volatileModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_strictModifier.lookahead(iterator, false)) {
                return true;
            }
            
            if (followedBy && Element_methodRef.lookahead(iterator, false)) {
                return true;
            }
            
            if (Element_finalModifier.lookahead(iterator, false)) {
                return true;
            }
            
            return false;
        }
        
        /**
         * Takes a required modifier and an optional one from the iterator. Any elements after them
         * are left for the caller.
         */
        static Seq_1 semiparse(LookaheadIterator<? extends Element> iterator)
            throws
                TDOMException
        {
            Element_modifier elem_1_modifier = Element_modifier.semiparse(iterator);
            
            Element_modifier elem_2_modifier = Element_modifier.semiparseOptional(iterator);
            
            return new Seq_1(elem_1_modifier, elem_2_modifier);
        }
        
        /**
         * Double dispatch: the visitor's overload for Seq_1 is chosen by the static type of this.
         */
        @Override
        public void host(Visitor v) {
            v.visit(this);
        }
        
        @Override
        public void identify(BaseMatcher bm) {
            bm.action(this);
        }
    }
    
    /**
     * Optional modifier group; null means the instruction has no modifiers.
     */
    Seq_1 seq_1;
    /**
     * Required method reference; set and setElem_1_methodRef send it through checkStrict.
     */
    Element_methodRef elem_1_methodRef;
    
    /**
     * initAttrs() runs before the children are set. The anonymous subclass created in
     * parse(SAXEventStream, ...) overrides it to apply the attributes from the parsed start tag.
     */
    public Element_invokeInstruction(Seq_1 seq_1, Element_methodRef elem_1_methodRef) {
        
        super(name);
        
        initAttrs();
        
        set(seq_1, elem_1_methodRef);
    }
    
    /**
     * DOM route: the DTD maps the element's children to content slots, and the slots are read in
     * declaration order, with slot 0 as the optional group and slot 1 as the method reference.
     */
    private Element_invokeInstruction(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
          throws
              TDOMException
    {
        super(xml);
        
        ContentMapping mapping = DTD.dtd.parseContent(xml);
        
        int index = 0;
        
        seq_1 = TypedElement.parseOptional(Seq_1.getParseClosure(), mapping.getElem(index++), extension, listener);
        
        elem_1_methodRef = Element_methodRef.parse(mapping.getElem(index++), extension, listener);
    }
    
    /**
     * Extracts the DOM element behind the mapping and then follows the DOM route.
     */
    Element_invokeInstruction(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        this(extractElement(mapping), extension, listener);
    }
    
    /**
     * Builds an instance from child elements with no attributes, using the semiparsing constructor
     * below.
     */
    @SafeVarargs
    public Element_invokeInstruction(Element... content)
        throws
            TDOMException
    {
        this(null, content);
    }
    
    /**
     * Semiparsing route: it fits the given children to the content model in order. For example,
     * [modifier, methodRef] yields a one-modifier group plus the reference, and [modifier,
     * methodRef, x] throws "expected end, found <x>" because content is left over.
     */
    @SuppressWarnings("unused")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_invokeInstruction(@Opt Attributes attrs, Element... content_)
        throws
            TDOMException
    {
        super(name);
        
        // Given attributes are applied first; the no-argument initAttrs() runs afterwards in
        // either case.
        if (null != attrs) {
            initAttrs(attrs);
        }
        
        initAttrs();
        
        // Wrapping the array lets the semiparse helpers peek at the next child before taking it.
        LookaheadIterator<Element> content = new LookaheadIterator<>(content_);
        
        Seq_1 seq_1 = Seq_1.semiparseOptional(content);
        
        Element_methodRef elem_1_methodRef = Element_methodRef.semiparse(content);
        
        set(seq_1, elem_1_methodRef);
        
        // All children must be used up; any element left after the method reference is rejected
        // rather than silently dropped.
        if (content.hasNext()) {
            throw new TDOMException("expected end, found <" + content.next().getName() + ">");
        }
    }
    
    /**
     * Empty because this element declares no attributes; any attributes passed in have no effect.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
        
    }
    
    /**
     * Only the method reference is required, so only it goes through checkStrict; a null group
     * means "no modifiers".
     */
    public void set(Seq_1 seq_1, Element_methodRef elem_1_methodRef) {
        
        this.seq_1 = seq_1;
        
        this.elem_1_methodRef = checkStrict("elem_1_methodRef", elem_1_methodRef);
    }
    
    /**
     * The optional group is written first and the method reference after it; decode relies on
     * exactly this order.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
        throws
            java.io.IOException
    {
        encodeOptional(false, seq_1, stream, extension);
        elem_1_methodRef.encode(false, stream, extension);
    }
    
    /**
     * Reads back what encode wrote: the optional group through its decode closure, then the
     * required method reference.
     */
    static Element_invokeInstruction decode(DecodingInputStream stream, Extension extension)
        throws
            java.io.IOException, TDOMException
    {
        return new Element_invokeInstruction(
            decodeOptional(Seq_1.getDecodeClosure(), stream, extension),
            Element_methodRef.decode(stream, extension));
    }
    
    /**
     * The group is flattened into its modifiers instead of being added as one entry. For example,
     * a group (m1, m2) with reference r adds m1, m2, r in that order; with no group only r is
     * added.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> before) {
        if (null != seq_1) {
            seq_1.__dumpElementSnapshot(before);
        }
        before.add(elem_1_methodRef);
    }
    
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    @User
    public boolean hasSeq_1() {
        
        return (null != this.seq_1);
    }
    
    @User
    @Opt
    public Seq_1 getSeq_1() {
        
        return this.seq_1;
    }
    
    /**
     * Returns the group it replaced. The new value is passed through checkStrict even though the
     * getter allows null.
     */
    @User
    public Seq_1 setSeq_1(@Opt Seq_1 seq) {
        
        Seq_1 old = getSeq_1();
        
        this.seq_1 = checkStrict("newSeq_1", seq);
        
        return old;
    }
    
    @User
    public Element_methodRef getElem_1_methodRef() {
        
        return this.elem_1_methodRef;
    }
    
    /**
     * Replaces the method reference after checkStrict and returns the old one.
     */
    @User
    public Element_methodRef setElem_1_methodRef(Element_methodRef elem) {
        
        Element_methodRef old = getElem_1_methodRef();
        
        this.elem_1_methodRef = checkStrict("newElem_1_methodRef", elem);
        
        return old;
    }
    
    static Element_invokeInstruction parse(org.w3c.dom.Element xml, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        return new Element_invokeInstruction(xml, extension, listener);
    }
    
    static Element_invokeInstruction parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        return new Element_invokeInstruction(mapping, extension, listener);
    }
    
    /**
     * These cache single factory instances; they are built on the first call to the matching
     * getter.
     */
    private static TypedContent.ParsingConstructor<? extends Element_invokeInstruction, Element, Extension, TDOMException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_invokeInstruction, Extension, TDOMException> decodeClosure = null;
    
    /**
     * The parsing factory sends the content-mapping route to the DOM-based constructor and the SAX
     * route to parse(SAXEventStream, ...).
     */
    static TypedContent.ParsingConstructor<? extends Element_invokeInstruction, Element, Extension, TDOMException> getParseClosure() {
        
        if (null == parseClosure) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_invokeInstruction, Element, Extension, TDOMException>()
                {
                    @Override
                    public Element_invokeInstruction newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                    {
                        return Element_invokeInstruction.parse(mapping, extension, listener);
                    }
                    
                    @Override
                    public Element_invokeInstruction newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws
                            TDOMException
                    {
                        return Element_invokeInstruction.parse(stream, extension, listener);
                    }
                    
                };
        }
        
        return parseClosure;
    }
    
    /**
     * The decoding factory simply delegates to decode, so nested optional or repeated decoding can
     * create instances without a direct reference to this class.
     */
    static TypedContent.DecodingConstructor<? extends Element_invokeInstruction, Extension, TDOMException> getDecodeClosure() {
        
        if (null == decodeClosure) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_invokeInstruction, Extension, TDOMException>()
                {
                    @Override
                    public Element_invokeInstruction newInstance(DecodingInputStream stream, Extension extension)
                        throws
                            java.io.IOException, TDOMException
                    {
                        return Element_invokeInstruction.decode(stream, extension);
                    }
                };
        }
        
        return decodeClosure;
    }
    
    /**
     * The qualified name that the SAX lookahead and start/end tag matching compare against, and
     * that error messages use.
     */
    public static final NamespaceName name = new NamespaceName("invokeInstruction");
    
    static final String namespaceURI = "";
    
    static final String prefix = "";
    
    static final String localName = "";
    
    public static final String TAG_NAME = "invokeInstruction";
    
    /**
     * Zero or more instructions, each found by start-tag lookahead before it is parsed; returns an
     * empty array when none follows.
     */
    static Element_invokeInstruction[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_invokeInstruction> list = new java.util.ArrayList<>();
        
        while (Element_invokeInstruction.lookahead(stream, extension, false)) {
        
            list.add(Element_invokeInstruction.parse(stream, extension, listener));
        }
        
        return list.toArray(new Element_invokeInstruction[list.size()]);
    }
    
    /**
     * At least one instruction: the first parse runs without lookahead, so a missing start tag
     * causes an error in matchStartElement.
     */
    static Element_invokeInstruction[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_invokeInstruction> list = new java.util.ArrayList<>();
        do {
        
            list.add(Element_invokeInstruction.parse(stream, extension, listener));
        } while (Element_invokeInstruction.lookahead(stream, extension, false));
        
        return list.toArray(new Element_invokeInstruction[list.size()]);
    }
    
    /**
     * Peeks at the next start tag and returns null, consuming nothing, when it is not this
     * element.
     */
    static Element_invokeInstruction parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        return (Element_invokeInstruction.lookahead(stream, extension, false))
            ? Element_invokeInstruction.parse(stream, extension, listener)
            : null;
    }
    
    /**
     * Decides from the next start tag alone, matched by name; the followedBy flag does not affect
     * the result.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean followedBy) {
        
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            
            if (null == null) {
                return false;
            }
        }
        
        return false;
    }
    
    /**
     * Records the start location before matching the start tag and the end location before
     * matching the end tag, then parses the optional modifier group and the required method
     * reference in between.
     */
    public static Element_invokeInstruction parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
        throws
            TDOMException
    {
        final eu.lorbevio.tools.message.Location begin = stream.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
        
        // The group is optional here: when no modifier starts next, seq_1 stays null and parsing
        // moves on to the method reference.
        final Seq_1 seq_1 = Seq_1.parseOptional(stream, extension, listener);
        
        final Element_methodRef elem_1_methodRef = Element_methodRef.parse(stream, extension, listener);
        
        final eu.lorbevio.tools.message.Location end = stream.getLocation();
        matchEndElement(stream, name);
        
        // The anonymous subclass captures the start tag's attributes so that the constructor's
        // initAttrs() call passes them to initAttrs(Attributes).
        Element_invokeInstruction invokeInstruction =
            new Element_invokeInstruction(seq_1, elem_1_methodRef)
            {
                @Override
                protected void initAttrs() {
                    initAttrs(attrs);
                }
            };
    
        // The location is set before the listener is called, so listeners already see where the
        // element begins and ends.
        invokeInstruction.setLocation(begin, end);
        
        // A null listener is allowed and simply means no notification.
        if (null != listener) {
            listener.element(invokeInstruction);
        }
        
        return invokeInstruction;
    }
    
    /**
     * Collects instructions from the iterator while the next child's tag index matches; returns an
     * empty array if it does not match or the iterator is exhausted.
     */
    static Element_invokeInstruction[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_invokeInstruction> list = new java.util.ArrayList<>();
        
        while (Element_invokeInstruction.lookahead(iterator, false)) {
            
            list.add(Element_invokeInstruction.semiparse(iterator));
        }
        
        return list.toArray(new Element_invokeInstruction[list.size()]);
    }
    
    /**
     * The first instruction is required: semiparse throws if the iterator is empty or the next
     * child is a different element.
     */
    static Element_invokeInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_invokeInstruction> list = new java.util.ArrayList<>();
        do {
            
            list.add(Element_invokeInstruction.semiparse(iterator));
        } while (Element_invokeInstruction.lookahead(iterator, false));
        
        return list.toArray(new Element_invokeInstruction[list.size()]);
    }
    
    /**
     * Returns null, leaving the iterator unchanged, unless the next child carries this element's
     * tag index.
     */
    @Opt
    static Element_invokeInstruction semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws
            TDOMException
    {
        return (Element_invokeInstruction.lookahead(iterator, false))
            ? Element_invokeInstruction.semiparse(iterator)
            : null;
    }
    
    /**
     * Checks the tag index of the next child without consuming it; an exhausted iterator gives
     * false.
     */
    @SuppressWarnings("unused")
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean followedBy) {
        
        if (iterator.hasNext()) {
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        } else {
            
            if (null == null) {
                return false;
            }
        }
        
        return false;
    }
    
    /**
     * Checks before consuming: an empty iterator gives "found end", and a wrong tag index names
     * the element it found. Only after both checks is the child taken and cast.
     */
    static Element_invokeInstruction semiparse(LookaheadIterator<? extends Element> iterator)
        throws
            TDOMException
    {
        if (!iterator.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        
        Element lookahead = iterator.lookahead(0);
        
        if (lookahead.getTagIndex() != TAG_INDEX) {
            throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
        }
        
        // The cast depends on TAG_INDEX identifying this class, which the check above has just
        // confirmed.
        return (Element_invokeInstruction) iterator.next();
    }
    
    /**
     * Double dispatch to the visitor overload for this element type.
     */
    @Override
    public void host(Visitor v) {
        v.visit(this);
    }
    
    @Override
    public void identify(BaseMatcher bm) {
        bm.action(this);
    }
    
    /**
     * Returns the instance unchanged because there are no required attributes to check.
     */
    public final Element_invokeInstruction checkRequiredAttrs() {
        
        return this;
    }
    
    /**
     * Creates a new descriptor on each call, pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        
        return new TypedDTD.ElementInfo(name, Element_invokeInstruction.class);
    }
}
