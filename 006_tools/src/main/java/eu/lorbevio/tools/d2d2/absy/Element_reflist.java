/*
 * Models a "reflist" element whose content is one or more Element_reference children, held in a
 * single array field. Instances come from four sources: a DOM element, through
 * DTD.dtd.parseContent and Element_reference.parsePlus; a SAX event stream, through the public
 * parse; a binary DecodingInputStream, through decode; or already built elements, through the
 * semiparsing constructors. encode, the getters, the setters and the visitor then all work on that
 * one array. The parse and decode closures are built on first request and cached in static fields,
 * so enclosing parsers can create instances through the closure types alone.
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

/**
 * Each constructor path ends with elems_1_reference assigned, either through set or, for DOM
 * input, directly from Element_reference.parsePlus.
 */
@Undocumented
public class Element_reflist
    extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Builds from given references; set stores a clone passed through checkPlus, so later writes
     * into the caller's array do not reach this element.
     */
    public Element_reflist(Element_reference... elems_1_reference) {
        super(name);
        set(elems_1_reference);
    }

    /**
     * DOM path: the element's children are mapped by DTD.dtd.parseContent, then
     * Element_reference.parsePlus reads one or more references from that mapping, passing l along;
     * the result is assigned directly, without set's clone and checkPlus.
     */
    private Element_reflist(
                            org.w3c.dom.Element elem,
                            Extension ptt,
                            TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        // The superclass is built from the DOM element before its content is mapped.
        super(elem);

        ContentMapping cm = DTD.dtd.parseContent(elem);
        elems_1_reference = TypedElement
                .parsePlus(
                           Element_reference
                               .getParseClosure(), cm, ptt, l,
                           Element_reference.class);

    }

    /**
     * Unwraps the DOM element held by the mapping and continues on the DOM path.
     */
    Element_reflist(ContentMapping cm, Extension ptt,
                    TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        this(extractElement(cm), ptt, l);
    }

    /**
     * Constructs a default instance of type Element_reflist.<p>
    */
    public Element_reflist() { this(ZERO_CONSTRUCTOR_ARG); }

    /**
     * Pre-attributes constructor, semiparsing the given elements as content.
     * @category Pre-attributes constructor
    */
    @SafeVarargs
    private Element_reflist(TypedAttribute.__PreAtts a, Element... elems)
        throws TdomContentException {
        // Uses the shared tag name; content comes from semiparsing the elements rather than from a
        // DOM node.
        super(name);
        // Wraps the varargs array in a LookaheadIterator, so semiparsePlus can peek at the next
        // element before consuming it.
        LookaheadIterator<? extends Element> methodParameterDirectInput =
                new LookaheadIterator<>(elems);
        LookaheadIterator<? extends Element> children = methodParameterDirectInput;
        set(Element_reference.semiparsePlus(children));

        // all given elements must have been consumed
        if (children.hasNext())
            throw new TdomContentException(null, children.next()
                .getName());

    }
    /**
     * Semiparsing constructor, building the content from already constructed elements.
     * @param methodParameterAttributes The XML attributes for this instance; may be null.
     * @param methodParameterDirectInput The elements to be semiparsed as content.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_reflist(
                           @Opt Attributes methodParameterAttributes,
                           Element... methodParameterDirectInput)
                    throws TdomContentException {
        // The __preAtts marker selects the private constructor, which semiparses the content
        // first; attributes are applied afterwards, and only when non-null.
        this(TypedAttribute.__preAtts,
             methodParameterDirectInput);
        if (methodParameterAttributes != null)
            initAttrsSafe(null,
                          null,
                          methodParameterAttributes);
    }

    /**
     * Semiparsing constructor, building the content from already constructed elements,
     * without XML attributes.
     * @param methodParameterDirectInput The elements to be semiparsed as content.
     */
    @SafeVarargs
    public Element_reflist(
                           Element... methodParameterDirectInput)
                    throws TdomContentException {
        // Same content handling as the constructor with attributes, but no attribute step follows.
        this(TypedAttribute.__preAtts,
             methodParameterDirectInput);
    }

    /**
     * The content setter.<p>
     * Stores a checked copy of the passed array.<p>
     * @param elems_1_reference The array to be used for field "elems_1_reference".
     */
    public void set(Element_reference... elems_1_reference) {
        // The array is cloned before checkPlus runs, so the stored array belongs to this element;
        // a null argument fails at clone with a NullPointerException.
        this.elems_1_reference =
                                checkPlus("elems_1_reference",
                                          elems_1_reference
                                              .clone());
    }

    @Override
    public final void encode(EncodingOutputStream out,
                             Extension e)
                    throws IOException {
        // Writes the reference array in the binary form that decode reads back through decodePlus
        // and Element_reference's decode closure.
        encodePlus(false, this.elems_1_reference, out, e);
    }

    static Element_reflist decode(DecodingInputStream in,
                                     Extension e)
                    throws IOException, TdomContentException {
        // decodePlus yields an Element_reference array, which goes to the reference-array
        // constructor and so through set's clone and checkPlus.
        return new Element_reflist(
                                   decodePlus(
                                              Element_reference
                                                  .getDecodeClosure(),
                                              in, e,
                                              Element_reference.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> taker) {
        // Appends each child reference to taker in array order; taker is not cleared first, so the
        // caller's entries stay ahead of these.
        for (Element_reference e : this.elems_1_reference) {
            taker.add(e);
        }
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // content getters

    @Undocumented
    public Element_reference[] getElems_1_reference() {
        // Returns the internal array itself, so writes into it change this element without passing
        // checkPlus.
        return this.elems_1_reference;
    }

    @Undocumented
    public Element_reference getElem_1_reference(int index) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_reference[index];
    }

    public int countElems_1_reference() {
        return this.elems_1_reference.length;
    }

    @Undocumented
    public void visitElems_1_reference(Visitor v) {
        // Visits the children in array order, calling v.visit once per reference.
        for (int i = 0; i < this.elems_1_reference.length; i++) {
            v.visit(this.elems_1_reference[i]);
        }
    }

    // content setters

    @Undocumented
    public Element_reference setElem_1_reference(int index,
                                                 Element_reference e) {
        // The old value is read first, so an out-of-range index throws before anything is written.
        Element_reference old = getElem_1_reference(index);
        // The replacement is passed through checkStrict before it is stored in place.
        this.elems_1_reference[index] =
                                      checkStrict("newElem_1_reference",
                                                  e);
        return old;
    }

    @Undocumented
    public Element_reference[] setElems_1_reference(Element_reference... e) {
        // Unlike set, this returns the array that was replaced; the new one is cloned and checked
        // the same way set does it.
        Element_reference[] old = this.elems_1_reference;
        this.elems_1_reference =
                                checkPlus("newElems_1_reference",
                                          e.clone());
        return old;
    }

    // static utility / closure delegation

    static Element_reflist parse(org.w3c.dom.Element elem,
                                    Extension ptt,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        // Entry point for the DOM path, used by the ContentMapping overload below through
        // extractElement.
        return new Element_reflist(elem, ptt, l);
    }

    static Element_reflist parse(ContentMapping cm,
                                    Extension ptt,
                                    TypedNode.ParseListener<Element> l)
                    throws TdomContentException {
        return new Element_reflist(cm, ptt, l);
    }

    /**
     * Enclosing content parsers use this closure to build reflist children from either a
     * ContentMapping or a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_reflist, Element, Extension, RuntimeException> getParseClosure() {

        // The closure is created on the first call and reused on later ones.
        if (parseClosure == null)
            parseClosure =
                         new TypedContent.ParsingConstructor<Element_reflist, Element, Extension, RuntimeException>() {

                             @Override
                             public Element_reflist newInstance(ContentMapping cm,
                                                               Extension ptt,
                                                               TypedNode.ParseListener<Element> l)
                                             throws TdomContentException {
                                 return Element_reflist.parse(cm, ptt, l);
                             }

                             @Override
                             public Element_reflist newInstance(SAXEventStream in,
                                                               Extension ptt,
                                                               TypedNode.ParseListener<Element> l)
                                             throws TdomContentException,
                                                TdomXmlException {
                                 // The SAX variant delegates to the public parse, which also
                                 // records locations and ethereals.
                                 return Element_reflist.parse(in, ptt, l);
                             }

                         };

        return parseClosure;

    }

    /**
     * Supplies decode to enclosing decoders that read reflist children from binary input.
     */
    static TypedContent.DecodingConstructor<? extends Element_reflist, Extension, RuntimeException> getDecodeClosure() {

        // Created on the first call and reused on later ones, like parseClosure.
        if (decodeClosure == null)
            decodeClosure =
                          new TypedContent.DecodingConstructor<Element_reflist, Extension, RuntimeException>() {

                              @Override
                              public Element_reflist newInstance(DecodingInputStream in,
                                                                Extension ptt)
                                              throws IOException, TdomContentException {
                                  return Element_reflist.decode(in, ptt);
                              }

                          };

        return decodeClosure;

    }

    /**
     * Zero or more: stops at the first event that is not a reflist start tag and returns an empty
     * array if there is none.
     */
    static Element_reflist[] parseStar(SAXEventStream in,
                                          Extension ptt,
                                          TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        ArrayList<Element_reflist> tmp =
                               new ArrayList<Element_reflist>();
        while (lookahead(in, ptt, false))
            tmp.add(parse(in, ptt, l));
        return tmp.toArray(new Element_reflist[tmp.size()]);
    }

    static Element_reflist[] parsePlus(SAXEventStream in,
                                          Extension ptt,
                                          TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        ArrayList<Element_reflist> tmp =
                               new ArrayList<Element_reflist>();
        // The do-while parses once before any lookahead, so at least one reflist is required; a
        // wrong first event is left for matchStartElement to report.
        do
            tmp.add(parse(in, ptt, l));
        while (lookahead(in, ptt, false));
        return tmp.toArray(new Element_reflist[tmp.size()]);
    }

    static Element_reflist parseOptional(SAXEventStream in,
                                            Extension ptt,
                                            TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        // Returns null, consuming nothing, when the next event is not a reflist start tag.
        return lookahead(in, ptt, false)
            ? parse(in, ptt, l)
            : null;
    }

    static boolean lookahead(SAXEventStream in, Extension ptt,
                             boolean ethereals) {
        // True only when the next event is a start tag named reflist; nothing is consumed, and ptt
        // and ethereals play no part in the test.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Parses an element of this type from the <code>in</code> referenced <code>SAXEventStream</code>.<p>
     * 
     * @param in    <code>SAXEventStream</code> whose next events are expected to
     *              start an element of this type.
     * @param ptt   the extension passed on to the parsing of the content.
     * @param l     listener notified with the parsed element; may be null.
     * @return the parsed element.
     * @category(Parsing) 
     */
    public static Element_reflist parse(SAXEventStream in,
                                           Extension ptt,
                                           TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException {
        // The location is taken before the start tag is matched, so the recorded span begins at
        // the start tag.
        Location idLoc = in.getLocation();
        matchStartElement(in, name);

        /* Collect preceding ethereal objects */

        final List beginningEthereals =
                                      extractEthereals(in);

        // References are read after the preceding ethereals; parsePlus requires at least one of
        // them.
        Element_reference[] p =
                                  Element_reference
                                      .parsePlus(in, ptt, l);

        // Taken before matching the end tag, so together with idLoc the span runs from the start
        // tag to the end tag.
        Location idxLoc = in.getLocation();
        matchEndElement(in, name);

        // Built through the reference-array constructor, so the parsed array is cloned and checked
        // by set.
        Element_reflist ret =
                                    new Element_reflist(p);
        ret.setLocation(idLoc, idxLoc);
        // Ethereals found right after the start tag are stored as preceding ethereals of the new
        // element.
        if (!beginningEthereals.isEmpty()) ret
            .getPrecedingEthereals()
            .addAll(beginningEthereals);

        /* Collect trailing ethereal objects */

        final List endingEthereals =
                                   extractEthereals(in);

        // Ethereals after the end tag go into the trailing list of the ethereal container, not
        // into the preceding list.
        if (!endingEthereals.isEmpty()) ret
            .getEtherealContainer()
            .getTrailingEthereals()
            .addAll(endingEthereals);

        // invoke the callback, if any
        if (l != null) l.element(ret);
        // The listener, if one is given, has been called only after the element is complete with
        // locations and ethereals.
        return ret;
    }

    /**
     * Semiparses zero or more elements of this type, delegating to single semiparses.
     */
    static Element_reflist[] semiparseStar(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        ArrayList<Element_reflist> tmp =
                               new ArrayList<Element_reflist>();
        // Zero or more: an exhausted iterator or a non-reflist head ends the loop, leaving that
        // element unconsumed.
        while (lookahead(children, false))
            tmp.add(semiparse(children));
        return tmp.toArray(new Element_reflist[tmp.size()]);
    }

    /**
     * Semiparses one or more elements of this type, delegating to single semiparses.
     */
    static Element_reflist[] semiparsePlus(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        ArrayList<Element_reflist> tmp =
                               new ArrayList<Element_reflist>();
        // The first semiparse runs unconditionally, so an empty or non-matching iterator throws
        // instead of returning an empty array.
        do
            tmp.add(semiparse(children));
        while (lookahead(children, false));
        return tmp.toArray(new Element_reflist[tmp.size()]);
    }

    @Opt
    static Element_reflist semiparseOptional(LookaheadIterator<? extends Element> children)
            throws TdomContentException {
        // Returns null, consuming nothing, unless the next element has this tag index.
        return lookahead(children, false)
            ? semiparse(children)
            : null;
    }

    /**
     * Matches by getTagIndex against TAG_INDEX instead of by name; the beginning flag is not
     * consulted.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> children, boolean beginning) {
        return children.hasNext() &&
            (children.lookahead(0).getTagIndex() ==
             TAG_INDEX);
    }

    /**
     * Just as method <code>parse</code>, though consuming an iterator of already
     * constructed elements.
     */
    static Element_reflist semiparse(LookaheadIterator<? extends Element> children)
                    throws TdomContentException {
        // Semiparsed elements carry no source positions, so the exceptions below are given a null
        // location.
        Element idLoc_idxLoc = null; // no positional info in semiparsing
        // An exhausted iterator throws TdomContentEndException; a matching head is consumed and
        // cast; any other head leaves the iterator unchanged and its name goes into a
        // TdomContentException.
        if (children.hasNext()) {
            Element sub = children.lookahead(0);
            if (sub.getTagIndex() == TAG_INDEX)
                return (Element_reflist) children
                    .next();
        } else throw new TdomContentEndException(
                                                 idLoc_idxLoc);
        throw new TdomContentException(idLoc_idxLoc, children
            .lookahead(0).getName());
    }

    /**
     * Double dispatch: the visitor's overload for Element_reflist is the one chosen.
     */
    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Double dispatch to the matcher's action overload for this type.
     */
    @Override
    public void identify(BaseMatcher v) { v.action(this); }

    /**
     * This element has no required attributes; returns this instance.
     */
    public final Element_reflist checkRequiredAttrs() {
        return this;
    }

    // ------------------------------------------------------------------------------------------
    //
    // Constants
    //
    // ------------------------------------------------------------------------------------------

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD lookups.
        return new TypedDTD.ElementInfo(name,
                Element_reflist.class);
    }

    /**
     * The value that getTagIndex returns and the semiparsing lookahead compares against.
     */
    public static final int TAG_INDEX = 75;

    Element_reference[] /*+*/ elems_1_reference;

    public static final String TAG_NAME = "reflist";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME only; the SAX lookahead and the start and end tag matching in parse all
     * use this name.
     */
    public static final NamespaceName name =
                                           new NamespaceName(
                                                             TAG_NAME);

    /**
     * Shared empty argument for the default constructor; set clones it, so no instance holds this
     * array itself.
     */
    private static final Element_reference[] ZERO_CONSTRUCTOR_ARG =
                                                                  new Element_reference[0];

    /**
     * Cache for getParseClosure; stays null until the first request.
     */
    private static TypedContent.ParsingConstructor<? extends Element_reflist, Element, Extension, RuntimeException> parseClosure;

    /**
     * Cache for getDecodeClosure; stays null until the first request.
     */
    private static TypedContent.DecodingConstructor<? extends Element_reflist, Extension, RuntimeException> decodeClosure;

}
