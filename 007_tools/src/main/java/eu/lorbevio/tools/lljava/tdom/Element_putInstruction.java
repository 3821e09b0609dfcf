/*
 * Models a put instruction node of a typed XML tree, holding an optional static modifier child
 * followed by exactly one field reference child. Instances are built along several routes, and
 * each ends with the same two children in that order: direct construction, conversion from a DOM
 * element through the DTD content mapping, streaming parse from SAX events, semiparsing from
 * already built child elements, and binary decoding. encode writes the children in the order
 * decode reads them back. The static lookahead and semiparse helpers let a parent element decide,
 * one element ahead, whether a put instruction comes next. Visitor and matcher support dispatch to
 * their overloads for this type.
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
public class Element_putInstruction extends Element_instruction implements
                            Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag number that the semiparsing lookahead and semiparse methods compare to recognise this
     * element among already built siblings without comparing names.
     */
    public static final int TAG_INDEX = 33;

    /**
     * Optional child; null means the instruction has no static modifier.
     */
    Element_staticModifier elem_1_staticModifier;

    /**
     * Required child; encode and __dumpElementSnapshot use it without a null check.
     */
    Element_fieldRef elem_1_fieldRef;

    public static final String TAG_NAME = "putInstruction";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Qualified name matched against start and end tags in SAX parsing and shown in semiparse
     * error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_putInstruction(Element_staticModifier p_elem_1_staticModifier,
                                  Element_fieldRef p_elem_1_fieldRef) {
        super(name);
        // initAttrs() is called before set so that the anonymous subclass built in
        // parse(SAXEventStream, ...) can apply the start tag's attributes at this point.
        initAttrs();
        set(p_elem_1_staticModifier, p_elem_1_fieldRef);
    }

    private Element_putInstruction(org.w3c.dom.Element elem,
                                   Extension extension,
                                   @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        super(elem);
        
        // The content mapping splits the DOM element's children by the DTD content model, and i
        // walks its slots in order.
        ContentMapping cmap = DTD.dtd.parseContent(elem);
        int i = 0;
        // The index is advanced for the optional slot too, so the field reference is always read
        // from slot 1 whether or not a static modifier was present.
        this.elem_1_staticModifier = TypedElement.parseOptional(Element_staticModifier.getParseClosure(), cmap.getElem(i++), extension, parseListener);
        this.elem_1_fieldRef = Element_fieldRef.parse(cmap.getElem(i++), extension, parseListener);
    }

    Element_putInstruction(ContentMapping cmap, Extension extension,
                           @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // Delegates to the DOM constructor with the element extracted from the mapping.
        this(extractElement(cmap), extension, parseListener);
    }

    @SafeVarargs
    public Element_putInstruction(Element... semiparsedContents) throws TDOMException {
        // No attributes are supplied, so only the child elements are semiparsed.
        this(null, semiparsedContents);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_putInstruction(@Opt Attributes attributes,
                                  Element... semiparsedContents)
    throws TDOMException {
        super(name);
        // Given attributes go to initAttrs(Attributes), which is empty here, so they have no
        // effect on this element.
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Children are consumed left to right: a static modifier only if the next element's tag
        // index matches, then exactly one field reference, otherwise semiparse throws. For
        // example, [fieldRef] yields no modifier, while [staticModifier, fieldRef, fieldRef] fills
        // both children and then fails below on the third element.
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(semiparsedContents);
        Element_staticModifier tmp_elem_1_staticModifier = Element_staticModifier.semiparseOptional(it);
        Element_fieldRef tmp_elem_1_fieldRef = Element_fieldRef.semiparse(it);
        set(tmp_elem_1_staticModifier, tmp_elem_1_fieldRef);
        // Anything left once the content model is satisfied is rejected, and the error names the
        // first surplus element.
        if (it.hasNext()) {
            Element illegalElement = it.next();
            throw new TDOMException("expected end, found <" + illegalElement.getName() + ">");
        }
    }

    public void set(Element_staticModifier p_elem_1_staticModifier,
                    Element_fieldRef p_elem_1_fieldRef) {
        // The modifier is stored as given, null included; only the field reference goes through
        // checkStrict.
        this.elem_1_staticModifier = p_elem_1_staticModifier;
        this.elem_1_fieldRef = checkStrict("elem_1_fieldRef", p_elem_1_fieldRef);
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
        // Write order must match the read order in decode: the optional modifier first, then the
        // field reference.
        encodeOptional(false, this.elem_1_staticModifier, eos, extension);
        this.elem_1_fieldRef.encode(false, eos, extension);
    }

    static Element_putInstruction decode(DecodingInputStream dis, Extension extension) throws IOException, TDOMException {
        // Reads the children back in the order encode wrote them, then builds the element through
        // the public constructor, so set applies the same handling as for direct construction.
        Element_staticModifier p_elem_1_staticModifier = decodeOptional(Element_staticModifier.getDecodeClosure(), dis, extension);
        Element_fieldRef p_elem_1_fieldRef = Element_fieldRef.decode(dis, extension);
        return new Element_putInstruction(p_elem_1_staticModifier,p_elem_1_fieldRef);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> nodeList) {
        // Children are added in document order, and an absent modifier adds nothing, so the list
        // gains one or two nodes.
        if (this.elem_1_staticModifier != null)
            nodeList.add(this.elem_1_staticModifier);
        nodeList.add(this.elem_1_fieldRef);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public boolean hasElem_1_staticModifier() {
        return this.elem_1_staticModifier != null;
    }

    @User
    public @Opt Element_staticModifier getElem_1_staticModifier() {
        return this.elem_1_staticModifier;
    }

    @User
    public Element_staticModifier setElem_1_staticModifier(@Opt Element_staticModifier newElem_1_staticModifier) {
        // Returns the previous child, which may be null; the new value passes through checkStrict.
        Element_staticModifier old = getElem_1_staticModifier();
        this.elem_1_staticModifier = checkStrict("newElem_1_staticModifier", newElem_1_staticModifier);
        return old;
    }

    @User
    public Element_fieldRef getElem_1_fieldRef() {
        return this.elem_1_fieldRef;
    }

    @User
    public Element_fieldRef setElem_1_fieldRef(Element_fieldRef newElem_1_fieldRef) {
        // Same swap as for the modifier: the previous field reference is returned and the new one
        // passes through checkStrict.
        Element_fieldRef old = getElem_1_fieldRef();
        this.elem_1_fieldRef = checkStrict("newElem_1_fieldRef", newElem_1_fieldRef);
        return old;
    }

    static Element_putInstruction parse(org.w3c.dom.Element elem,
                                        Extension extension,
                                        @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        return new Element_putInstruction(elem, extension, parseListener);
    }

    static Element_putInstruction parse(ContentMapping cmap,
                                        Extension extension,
                                        @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        return new Element_putInstruction(cmap, extension, parseListener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_putInstruction, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_putInstruction, Element, Extension, TDOMException> getParseClosure() {
        // Created on first request and reused afterwards; both newInstance variants forward to the
        // matching static parse overload.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_putInstruction, Element, Extension, TDOMException>() {

                @Override
                public Element_putInstruction newInstance(ContentMapping cmap,
                                                          Extension extension,
                                                          @Opt TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
                    return parse(cmap, extension, parseListener);
                }

                @Override
                public Element_putInstruction newInstance(SAXEventStream sis,
                                                          Extension extension,
                                                          @Opt TypedNode.ParseListener<Element> parseListener)
                throws TDOMException {
                    return parse(sis, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_putInstruction, Extension, TDOMException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_putInstruction, Extension, TDOMException> getDecodeClosure() {
        // Same lazy creation as getParseClosure, forwarding to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_putInstruction, Extension, TDOMException>() {

                @Override
                public Element_putInstruction newInstance(DecodingInputStream dis,
                                                          Extension extension) throws IOException, TDOMException {
                    return decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Empty, so attributes handed to this element are dropped.
     */
    @Override
    protected void initAttrs(@Opt Attributes attributes) {
    }

    static Element_putInstruction[] parseStar(SAXEventStream sis,
                                              Extension extension,
                                              @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        ArrayList<Element_putInstruction> list = new ArrayList<Element_putInstruction>();
        // Zero or more: stops at the first event that is not a putInstruction start tag, and
        // returns an empty array if the very first one is not.
        while (lookahead(sis, extension, false))
            list.add(parse(sis, extension, parseListener));
        return list.toArray(new Element_putInstruction[list.size()]);
    }

    static Element_putInstruction[] parsePlus(SAXEventStream sis,
                                              Extension extension,
                                              @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        ArrayList<Element_putInstruction> list = new ArrayList<Element_putInstruction>();
        // The first element is parsed without a lookahead check, so at least one is required and a
        // missing one fails inside parse.
        do {
            list.add(parse(sis, extension, parseListener));
        } while (lookahead(sis, extension, false));
        return list.toArray(new Element_putInstruction[list.size()]);
    }

    static Element_putInstruction parseOptional(SAXEventStream sis,
                                                Extension extension,
                                                @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // Returns null, consuming nothing, when the next event is not a putInstruction start tag.
        if (lookahead(sis, extension, false))
            return parse(sis, extension, parseListener);
        return null;
    }

    static boolean lookahead(SAXEventStream sis, Extension extension, boolean errCheck) {
        // Decides on the element name alone; extension and errCheck are not used.
        return sis.lookaheadStartElement(name);
    }

    public static Element_putInstruction parse(SAXEventStream sis, Extension extension,
                                               @Opt TypedNode.ParseListener<Element> parseListener)
    throws TDOMException {
        // startLoc is taken before the start tag is matched and endLoc before the end tag, so the
        // recorded span runs from the start tag to the beginning of the end tag.
        Location startLoc = sis.getLocation();
        final Attributes attrs = matchStartElement(sis, name);
        // Children are read between the tags in content-model order, the same order the DOM and
        // semiparsing paths use.
        Element_staticModifier elem_1_staticModifier = Element_staticModifier.parseOptional(sis, extension, parseListener);
        Element_fieldRef elem_1_fieldRef = Element_fieldRef.parse(sis, extension, parseListener);
        Location endLoc = sis.getLocation();
        matchEndElement(sis, name);
        // The anonymous subclass overrides initAttrs() so that the constructor's call applies the
        // attributes captured from the start tag.
        final Element_putInstruction result =
          new Element_putInstruction(elem_1_staticModifier, elem_1_fieldRef) {
              @Override
              protected void initAttrs() {
                  super.initAttrs(attrs);
              }
        };
        result.setLocation(startLoc, endLoc);
        // The listener receives the element only after its location has been set.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    /**
     * Takes all consecutive <tt>putInstruction</tt> elements from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_putInstruction[] semiparseStar(
        LookaheadIterator<? extends Element> it)
    throws TDOMException {
        ArrayList<Element_putInstruction> list = new ArrayList<Element_putInstruction>();
        // Ends at the first element with another tag index or at the end of the iterator, so no
        // match yields an empty array.
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_putInstruction[list.size()]);
    }

    /**
     * Takes one or more consecutive <tt>putInstruction</tt> elements from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_putInstruction[] semiparsePlus(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        ArrayList<Element_putInstruction> list = new ArrayList<Element_putInstruction>();
        // The first semiparse runs without a lookahead, so an exhausted iterator or a different
        // first element throws.
        do {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_putInstruction[list.size()]);
    }

    /**
     * Takes a <tt>putInstruction</tt> element from the iterator if one is next.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     * @return the element, or null if the next one is not a <tt>putInstruction</tt>.
     */
    @Opt
    static Element_putInstruction semiparseOptional(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    /**
     * Lookahead method called by LL(1) decision while semiparsing.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean error) {
        // Peeks without consuming; an exhausted iterator answers false instead of throwing, and
        // the error flag is not used.
        return !it.hasNext() ? false : it.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Takes exactly one <tt>putInstruction</tt> element from the iterator.
     * @param it The lookahead iterator used for "recursive" iteration while semiparsing.
     */
    static Element_putInstruction semiparse(LookaheadIterator<? extends Element> it)
    throws TDOMException {
        if (!it.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // The element is only inspected here; next() consumes it only once its tag index matches.
        Element peekElem = it.lookahead(0);
        if (peekElem.getTagIndex() == TAG_INDEX)
            return (Element_putInstruction)it.next();
        throw new TDOMException("expected <" + name + ">, found <" + peekElem.getName() + ">");
    }

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the call binds to the visitor's overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    public final Element_putInstruction checkRequiredAttrs() {
        // No attribute is checked; the element itself is returned.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_putInstruction.class);
    }
}
